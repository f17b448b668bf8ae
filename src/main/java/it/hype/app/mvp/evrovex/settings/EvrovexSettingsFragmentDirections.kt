/*
 * Builds the navigation actions that lead away from the settings screen. The companion factories
 * are the only way to create them. The action to the recovery code screen carries no arguments.
 * The other two are private data classes that pack their values into a Bundle under fixed keys,
 * and that Bundle is rebuilt each time arguments is read.
 */
package it.hype.app.mvp.evrovex.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

@StabilityInferred(parameters = 0)
class EvrovexSettingsFragmentDirections private constructor() {
  private data class ToEvrovexResultFragment(
    val bundle: EvrovexResultBundle
  ) : NavDirections {
    override val actionId: Int = R.id.to_evrovexResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked on the class, not the instance, and Parcelable is tried before
        // Serializable. If neither matches, reading arguments throws when navigation happens, not
        // when the directions object is created.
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

  private data class ToWebViewPopup(
    val title: Int,
    val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_webViewPopup

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads back its values using these same "title" and "url" keys.
        result.putInt("title", this.title)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    /**
     * This action has no arguments, so it needs only the action id.
     */
    fun toRecoveryCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_recoveryCodeFragment)

    fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections = ToEvrovexResultFragment(bundle)

    fun toWebViewPopup(title: Int, url: String): NavDirections = ToWebViewPopup(title, url)
  }
}
