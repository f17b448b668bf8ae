/*
 * Carries two string navigation arguments, an amount and an address, into the insert-data screen,
 * and rebuilds them from a Bundle or from a SavedStateHandle. Each reader checks the keys one at a
 * time. A missing key falls back to the constructor default. A key that is present but holds null
 * throws IllegalArgumentException. The two writers store both values under the same keys the
 * readers look up, so a round trip returns an equal instance.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.insertdata

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public data class InviaBitcoinFragmentArgs(
  public val bitcoinAmount: String = "0.0",
  public val address: String = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bitcoinAmount", this.bitcoinAmount)
    result.putString("address", this.address)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bitcoinAmount", this.bitcoinAmount)
    result.set("address", this.address)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InviaBitcoinFragmentArgs {
      // The loader is set before any read so that values unparcelled from this Bundle resolve
      // through this class's loader.
      bundle.setClassLoader(InviaBitcoinFragmentArgs::class.java.classLoader)
      val __bitcoinAmount : String?
      if (bundle.containsKey("bitcoinAmount")) {
        __bitcoinAmount = bundle.getString("bitcoinAmount")
        if (__bitcoinAmount == null) {
          throw IllegalArgumentException("Argument \"bitcoinAmount\" is marked as non-null but was passed a null value.")
        }
      } else {
        // These defaults match the constructor's, so an empty Bundle yields the same object as
        // InviaBitcoinFragmentArgs(), that is ("0.0", "").
        __bitcoinAmount = "0.0"
      }
      val __address : String?
      if (bundle.containsKey("address")) {
        __address = bundle.getString("address")
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
        }
      } else {
        __address = ""
      }
      return InviaBitcoinFragmentArgs(__bitcoinAmount, __address)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviaBitcoinFragmentArgs {
      val __bitcoinAmount : String?
      if (savedStateHandle.contains("bitcoinAmount")) {
        // Presence of the key and a null value are treated as different cases: a null stored under
        // the key throws rather than falling back to the default.
        __bitcoinAmount = savedStateHandle["bitcoinAmount"]
        if (__bitcoinAmount == null) {
          throw IllegalArgumentException("Argument \"bitcoinAmount\" is marked as non-null but was passed a null value")
        }
      } else {
        __bitcoinAmount = "0.0"
      }
      val __address : String?
      if (savedStateHandle.contains("address")) {
        __address = savedStateHandle["address"]
        if (__address == null) {
          throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
        }
      } else {
        __address = ""
      }
      return InviaBitcoinFragmentArgs(__bitcoinAmount, __address)
    }
  }
}
