/*
 * Carries a single required boolean, newCard, into the summary recharge screen. It converts that
 * value to and from a Bundle or a SavedStateHandle, always under the same "newCard" key. The
 * sender builds the object and calls toBundle or toSavedStateHandle. The receiver calls fromBundle
 * or fromSavedStateHandle, and a missing key throws rather than falling back to a default.
 */
package it.hype.app.ui.wallet.summary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SummaryRechargeFragmentArgs(
  val newCard: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("newCard", this.newCard)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("newCard", this.newCard)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SummaryRechargeFragmentArgs {
      bundle.setClassLoader(SummaryRechargeFragmentArgs::class.java.classLoader)
      val __newCard : Boolean
      if (bundle.containsKey("newCard")) {
        __newCard = bundle.getBoolean("newCard")
      } else {
        throw IllegalArgumentException("Required argument \"newCard\" is missing and does not have an android:defaultValue")
      }
      return SummaryRechargeFragmentArgs(__newCard)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SummaryRechargeFragmentArgs {
      // Nullable because the handle lookup is untyped. A key that is present but holds null is
      // rejected below, since a Kotlin Boolean argument cannot carry null.
      val __newCard : Boolean?
      if (savedStateHandle.contains("newCard")) {
        __newCard = savedStateHandle["newCard"]
        if (__newCard == null) {
          throw IllegalArgumentException("Argument \"newCard\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newCard\" is missing and does not have an android:defaultValue")
      }
      return SummaryRechargeFragmentArgs(__newCard)
    }
  }
}
