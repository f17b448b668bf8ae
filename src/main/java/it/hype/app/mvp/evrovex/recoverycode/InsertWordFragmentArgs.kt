/*
 * Holds the required indices argument for the word-entry screen and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "indices".
 */
package it.hype.app.mvp.evrovex.recoverycode

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The data-class equals and hashCode compare indices by reference, so two instances with equal
 * contents are not equal.
 */
data class InsertWordFragmentArgs(
  val indices: IntArray
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putIntArray("indices", this.indices)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("indices", this.indices)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InsertWordFragmentArgs {
      // Sets the class loader used when the bundle is unparcelled, before any value is read.
      bundle.classLoader = InsertWordFragmentArgs::class.java.classLoader
      val __indices : IntArray?
      if (bundle.containsKey("indices")) {
        __indices = bundle.getIntArray("indices")
        if (__indices == null) {
          throw IllegalArgumentException("Argument \"indices\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"indices\" is missing and does not have an android:defaultValue")
      }
      return InsertWordFragmentArgs(__indices)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        InsertWordFragmentArgs {
      val __indices : IntArray?
      if (savedStateHandle.contains("indices")) {
        __indices = savedStateHandle["indices"]
        if (__indices == null) {
          throw IllegalArgumentException("Argument \"indices\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"indices\" is missing and does not have an android:defaultValue")
      }
      return InsertWordFragmentArgs(__indices)
    }
  }
}
