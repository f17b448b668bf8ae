/*
 * Carries one required int array, "ids", as navigation arguments. toBundle and toSavedStateHandle
 * write it under the key "ids", and fromBundle and fromSavedStateHandle read it back from that
 * key. Both readers throw IllegalArgumentException when the key is missing or its value is null,
 * so a valid args object always holds a non-null array.
 */
package it.hype.app.ui.statistiche.fixedexpenses

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class FixedExpensesFragmentArgs(
  val ids: IntArray,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("ids", this.ids)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("ids", this.ids)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FixedExpensesFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = FixedExpensesFragmentArgs::class.java.classLoader
      val __ids : IntArray?
      if (bundle.containsKey("ids")) {
        __ids = bundle.getIntArray("ids")
        if (__ids == null) {
          throw IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue")
      }
      return FixedExpensesFragmentArgs(__ids)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FixedExpensesFragmentArgs {
      val __ids : IntArray?
      if (savedStateHandle.contains("ids")) {
        // Reads the value under "ids" from the SavedStateHandle.
        __ids = savedStateHandle["ids"]
        if (__ids == null) {
          throw IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue")
      }
      return FixedExpensesFragmentArgs(__ids)
    }
  }
}
