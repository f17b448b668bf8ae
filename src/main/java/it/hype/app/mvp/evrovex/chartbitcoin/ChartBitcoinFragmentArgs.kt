/*
 * Carries the required satoshi amount for the bitcoin chart screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "amountSatoshi". Both readers throw
 * IllegalArgumentException when the key is absent, because no default value exists.
 */
package it.hype.app.mvp.evrovex.chartbitcoin

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class ChartBitcoinFragmentArgs(
  val amountSatoshi: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("amountSatoshi", this.amountSatoshi)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("amountSatoshi", this.amountSatoshi)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChartBitcoinFragmentArgs {
      bundle.classLoader = ChartBitcoinFragmentArgs::class.java.classLoader
      val __amountSatoshi : Long
      // The key is checked first because getLong returns 0 for a missing key, which would pass
      // zero satoshi instead of failing.
      if (bundle.containsKey("amountSatoshi")) {
        __amountSatoshi = bundle.getLong("amountSatoshi")
      } else {
        throw IllegalArgumentException("Required argument \"amountSatoshi\" is missing and does not have an android:defaultValue")
      }
      return ChartBitcoinFragmentArgs(__amountSatoshi)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChartBitcoinFragmentArgs {
      val __amountSatoshi : Long?
      if (savedStateHandle.contains("amountSatoshi")) {
        __amountSatoshi = savedStateHandle["amountSatoshi"]
        // A key that is present but mapped to null is rejected, so the constructor only receives a
        // non-null amount.
        if (__amountSatoshi == null) {
          throw IllegalArgumentException("Argument \"amountSatoshi\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amountSatoshi\" is missing and does not have an android:defaultValue")
      }
      return ChartBitcoinFragmentArgs(__amountSatoshi)
    }
  }
}
