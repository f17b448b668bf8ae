/*
 * Carries the single required navigation argument "initialRoot" for the Flutter fragment and
 * converts it to and from a Bundle or a SavedStateHandle under the same key. Both readers reject a
 * missing key or a null value with IllegalArgumentException. A round trip through
 * toBundle/fromBundle or toSavedStateHandle/fromSavedStateHandle therefore yields an equal
 * instance.
 */
package it.hype.app.flutter

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HypeFlutterFragmentArgs(
  val initialRoot: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("initialRoot", this.initialRoot)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("initialRoot", this.initialRoot)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HypeFlutterFragmentArgs {
      // Sets the bundle's class loader before any read, because Bundle uses it when unparcelling
      // stored values.
      bundle.classLoader = HypeFlutterFragmentArgs::class.java.classLoader
      val __initialRoot : String?
      if (bundle.containsKey("initialRoot")) {
        __initialRoot = bundle.getString("initialRoot")
        // The key can be present while holding null, so the value is checked separately after the
        // containsKey test.
        if (__initialRoot == null) {
          throw IllegalArgumentException("Argument \"initialRoot\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoot\" is missing and does not have an android:defaultValue")
      }
      return HypeFlutterFragmentArgs(__initialRoot)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HypeFlutterFragmentArgs {
      val __initialRoot : String?
      if (savedStateHandle.contains("initialRoot")) {
        __initialRoot = savedStateHandle["initialRoot"]
        // The same null check as for Bundle applies here, because a SavedStateHandle can store a
        // null under an existing key.
        if (__initialRoot == null) {
          throw IllegalArgumentException("Argument \"initialRoot\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialRoot\" is missing and does not have an android:defaultValue")
      }
      return HypeFlutterFragmentArgs(__initialRoot)
    }
  }
}
