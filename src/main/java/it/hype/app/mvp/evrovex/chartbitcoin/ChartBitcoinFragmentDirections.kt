/*
 * Builds the navigation actions that leave the bitcoin chart screen. The buy action has no
 * arguments, the result action carries an EvrovexResultBundle, and the sell action carries a
 * usaTutto flag that defaults to false. The companion factories are the only way in, because the
 * constructor and the argument-carrying classes are private. Each action supplies its action id
 * and builds a new Bundle every time arguments is read.
 */
package it.hype.app.mvp.evrovex.chartbitcoin

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ChartBitcoinFragmentDirections private constructor() {
  private data class ToEvrovexResultFragment(
    val bundle: EvrovexResultBundle
  ) : NavDirections {
    override val actionId: Int = R.id.to_evrovexResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type check runs when arguments is read, not when the direction is created. The value
        // is stored as Parcelable if possible, otherwise as Serializable, and a type that is
        // neither makes this getter throw.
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

  private data class ToVendiBitcoinFragment(
    val usaTutto: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_vendiBitcoinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("usaTutto", this.usaTutto)
        return result
      }
  }

  companion object {
    public fun toCompraBitcoinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_compraBitcoinFragment)

    public fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)

    fun toVendiBitcoinFragment(usaTutto: Boolean = false): NavDirections =
        ToVendiBitcoinFragment(usaTutto)
  }
}
