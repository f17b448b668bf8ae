/*
 * Builds the navigation actions that leave the bitcoin insert-data screen. The constructor is
 * private, so callers only use the companion factories. Two actions carry nothing but an action
 * id. The result action packs an EvrovexResultBundle under the key "bundle".
 */
package it.hype.app.mvp.evrovex.inviabitcoin.insertdata

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class InviaBitcoinFragmentDirections private constructor() {
  private data class ToEvrovexResultFragment(
    public val bundle: EvrovexResultBundle
  ) : NavDirections {
    public override val actionId: Int = R.id.to_evrovexResultFragment

    public override val arguments: Bundle
      /**
       * The casts below cannot fail at runtime, because each one is guarded by an isAssignableFrom
       * check on the same class.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. If the class is neither, the exception is
        // thrown only when arguments is read, not when the action is created.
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

  public companion object {
    public fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)

    /**
     * No arguments travel with this action, so the destination must not require any.
     */
    public fun toConfirmSendBitcoinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_confirmSendBitcoinFragment)

    public fun toSpeedSelectorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_speedSelectorFragment)
  }
}
