/*
 * Builds the navigation actions that leave the QR address-reading screen, each pairing a
 * destination action id with an arguments Bundle. Callers get them only through the companion
 * factories, since the outer constructor and the action classes are private.
 */
package it.hype.app.mvp.evrovex.inviabitcoin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

class ReadBitcoinAddressQrFragmentDirections private constructor() {
  private data class ToEvrovexResultFragment(
    val bundle: EvrovexResultBundle
  ) : NavDirections {
    override val actionId: Int = R.id.to_evrovexResultFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Picks the storage call by the interfaces the bundle's class implements, checking
        // Parcelable first; both branches use the key "bundle".
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putSerializable("bundle", this.bundle as Serializable)
        } else {
          // Reached only when the class implements neither interface, so reading arguments fails
          // at navigation time.
          throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToInviaBitcoinFragment(
    val bitcoinAmount: String = "0.0",
    val address: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.to_inviaBitcoinFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("bitcoinAmount", this.bitcoinAmount)
        result.putString("address", this.address)
        return result
      }
  }

  companion object {
    public fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)

    public fun toInviaBitcoinFragment(bitcoinAmount: String = "0.0", address: String = ""):
        NavDirections = ToInviaBitcoinFragment(bitcoinAmount, address)
  }
}
