/*
 * Carries one required "description" string to a destination, converting it to and from a Bundle
 * or a SavedStateHandle under the key "description". Both readers throw IllegalArgumentException
 * when the key is absent or holds null, so a value written by toBundle or toSavedStateHandle reads
 * back as an equal object.
 */
package it.hype.app.ui.utilityBills

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SwitchoResultFragmentArgs(
  val description: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("description", this.description)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["description"] = this.description
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwitchoResultFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read from it.
      bundle.classLoader = SwitchoResultFragmentArgs::class.java.classLoader
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        // A key that is present but mapped to null, as after putString("description", null), still
        // fails rather than yielding an empty description.
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return SwitchoResultFragmentArgs(__description)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwitchoResultFragmentArgs {
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle["description"]
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return SwitchoResultFragmentArgs(__description)
    }
  }
}
