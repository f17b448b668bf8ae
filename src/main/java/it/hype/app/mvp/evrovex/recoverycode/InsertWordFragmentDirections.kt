/*
 * Builds the navigation action from the word-entry screen to the result screen. The companion
 * factory wraps an EvrovexResultBundle in a private NavDirections, whose arguments getter packs it
 * into a Bundle under the "bundle" key, as Parcelable or as Serializable depending on what
 * EvrovexResultBundle implements.
 */
package it.hype.app.mvp.evrovex.recoverycode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

class InsertWordFragmentDirections private constructor() {
  private data class ToEvrovexResultFragment(
    val bundle: EvrovexResultBundle
  ) : NavDirections {
    override val actionId: Int = R.id.to_evrovexResultFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs on every read of arguments. If EvrovexResultBundle implements
        // neither interface, reading arguments throws instead of producing a Bundle.
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putSerializable("bundle", this.bundle as Serializable)
        } else {
          throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)
  }
}
