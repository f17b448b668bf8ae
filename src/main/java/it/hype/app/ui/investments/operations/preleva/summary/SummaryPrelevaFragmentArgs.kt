/*
 * Holds one boolean navigation argument, isFromDelete, which defaults to false. It converts that
 * argument to and from a Bundle or a SavedStateHandle under the same key, so a value written by
 * one method is read back by its matching reader.
 */
package it.hype.app.ui.investments.operations.preleva.summary

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class SummaryPrelevaFragmentArgs(
  val isFromDelete: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFromDelete", this.isFromDelete)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFromDelete", this.isFromDelete)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SummaryPrelevaFragmentArgs {
      bundle.setClassLoader(SummaryPrelevaFragmentArgs::class.java.classLoader)
      val __isFromDelete : Boolean
      // An absent key gives false, the same as the constructor default, so argument sets built
      // without this flag still parse.
      if (bundle.containsKey("isFromDelete")) {
        __isFromDelete = bundle.getBoolean("isFromDelete")
      } else {
        __isFromDelete = false
      }
      return SummaryPrelevaFragmentArgs(__isFromDelete)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SummaryPrelevaFragmentArgs {
      val __isFromDelete : Boolean?
      if (savedStateHandle.contains("isFromDelete")) {
        __isFromDelete = savedStateHandle["isFromDelete"]
        // A key that is present but holds null is rejected. Only a missing key falls back to
        // false.
        if (__isFromDelete == null) {
          throw IllegalArgumentException("Argument \"isFromDelete\" of type boolean does not support null values")
        }
      } else {
        __isFromDelete = false
      }
      return SummaryPrelevaFragmentArgs(__isFromDelete)
    }
  }
}
