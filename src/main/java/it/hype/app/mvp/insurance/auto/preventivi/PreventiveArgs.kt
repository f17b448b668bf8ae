/*
 * Carries the single boolean fromDeepUrl between navigation destinations, converting it to and
 * from a Bundle or a SavedStateHandle under the same "fromDeepUrl" key. A value written by either
 * to-method is read back by the matching from-factory, and an absent key always yields false.
 */
package it.hype.app.mvp.insurance.auto.preventivi

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class PreventiveArgs(
  val fromDeepUrl: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromDeepUrl", this.fromDeepUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromDeepUrl", this.fromDeepUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreventiveArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(PreventiveArgs::class.java.classLoader)
      val __fromDeepUrl : Boolean
      if (bundle.containsKey("fromDeepUrl")) {
        __fromDeepUrl = bundle.getBoolean("fromDeepUrl")
      } else {
        __fromDeepUrl = false
      }
      return PreventiveArgs(__fromDeepUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreventiveArgs {
      val __fromDeepUrl : Boolean?
      if (savedStateHandle.contains("fromDeepUrl")) {
        __fromDeepUrl = savedStateHandle["fromDeepUrl"]
        // A key that is present but holds null is rejected rather than defaulted; only a missing
        // key falls back to false.
        if (__fromDeepUrl == null) {
          throw IllegalArgumentException("Argument \"fromDeepUrl\" of type boolean does not support null values")
        }
      } else {
        __fromDeepUrl = false
      }
      return PreventiveArgs(__fromDeepUrl)
    }
  }
}
