/*
 * Builds navigation actions from the confirm-send fragment: the companion returns either an action
 * to the email check with no arguments or an action that carries a result bundle. The carrying
 * action packs the bundle into a Bundle under the key "bundle" each time arguments is read. It
 * picks putParcelable or putSerializable by which interface EvrovexResultBundle implements,
 * checking Parcelable first.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

class ConfirmSendBitcoinFragmentDirections private constructor() {
  private data class ToEvrovexResultFragment(
    val bundle: EvrovexResultBundle
  ) : NavDirections {
    override val actionId: Int = R.id.to_evrovexResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putSerializable("bundle", this.bundle as Serializable)
        } else {
          // Reached only if the bundle type implements neither interface, so reading arguments
          // then throws.
          throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toCheckEmail(): NavDirections = ActionOnlyNavDirections(R.id.to_checkEmail)

    fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)
  }
}
