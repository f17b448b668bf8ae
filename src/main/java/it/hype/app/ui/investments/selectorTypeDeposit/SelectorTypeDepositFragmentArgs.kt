/*
 * Holds the single firstDeposit flag for the deposit-type selector screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "firstDeposit". Both readers fall back to
 * false when the key is absent, so a value written by toBundle or toSavedStateHandle reads back
 * unchanged.
 */
package it.hype.app.ui.investments.selectorTypeDeposit

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class SelectorTypeDepositFragmentArgs(
  val firstDeposit: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("firstDeposit", this.firstDeposit)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["firstDeposit"] = this.firstDeposit
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectorTypeDepositFragmentArgs {
      // Points the bundle at this class's loader before any value is read, so parceled contents
      // are resolved with the app's classes.
      bundle.classLoader = SelectorTypeDepositFragmentArgs::class.java.classLoader
      val __firstDeposit : Boolean
      // An absent key yields false, which matches the constructor default.
      if (bundle.containsKey("firstDeposit")) {
        __firstDeposit = bundle.getBoolean("firstDeposit")
      } else {
        __firstDeposit = false
      }
      return SelectorTypeDepositFragmentArgs(__firstDeposit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SelectorTypeDepositFragmentArgs {
      val __firstDeposit : Boolean?
      if (savedStateHandle.contains("firstDeposit")) {
        __firstDeposit = savedStateHandle["firstDeposit"]
        // Only a missing key defaults to false; a key that is present but holds null throws
        // instead. For example, a handle with firstDeposit set to null fails here.
        if (__firstDeposit == null) {
          throw IllegalArgumentException("Argument \"firstDeposit\" of type boolean does not support null values")
        }
      } else {
        __firstDeposit = false
      }
      return SelectorTypeDepositFragmentArgs(__firstDeposit)
    }
  }
}
