/*
 * Carries one Boolean navigation argument, refreshCardInfo, to and from a Bundle or a
 * SavedStateHandle, under the same key in both. A missing key reads as false, the same as the
 * constructor default.
 */
package it.hype.app.mvp.card

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CardFragmentArgs(
    val refreshCardInfo: Boolean = false,
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putBoolean("refreshCardInfo", this.refreshCardInfo)
    return __result
  }

  @Suppress("CanBeVal", "LocalVariableName")
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    // Stored boxed, which is why fromSavedStateHandle reads it back as Boolean? and must handle
    // null.
    __result.set("refreshCardInfo", this.refreshCardInfo)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardFragmentArgs {
      bundle.classLoader = CardFragmentArgs::class.java.classLoader
      val __refreshCardInfo : Boolean
      // An absent key gives false, so fromBundle on an empty Bundle yields refreshCardInfo =
      // false.
      if (bundle.containsKey("refreshCardInfo")) {
        __refreshCardInfo = bundle.getBoolean("refreshCardInfo")
      } else {
        __refreshCardInfo = false
      }
      return CardFragmentArgs(__refreshCardInfo)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardFragmentArgs {
      val __refreshCardInfo : Boolean?
      if (savedStateHandle.contains("refreshCardInfo")) {
        __refreshCardInfo = savedStateHandle["refreshCardInfo"]
        // The key being present with a null value is an error, not a default. A handle holding
        // refreshCardInfo = null throws IllegalArgumentException, while a handle without the key
        // yields false.
        if (__refreshCardInfo == null) {
          throw IllegalArgumentException("Argument \"refreshCardInfo\" of type boolean does not support null values")
        }
      } else {
        __refreshCardInfo = false
      }
      return CardFragmentArgs(__refreshCardInfo)
    }
  }
}
