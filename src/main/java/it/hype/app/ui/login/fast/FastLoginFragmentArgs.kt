/*
 * Moves the bioToken argument for the fast login screen between a Bundle or SavedStateHandle and a
 * typed object. Unlike the alert message, the token is non-null. An absent key falls back to an
 * empty string, while a key that is present with a null value is rejected.
 */
package it.hype.app.ui.login.fast

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FastLoginFragmentArgs(
  val bioToken: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bioToken", this.bioToken)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bioToken", this.bioToken)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FastLoginFragmentArgs {
      bundle.classLoader = FastLoginFragmentArgs::class.java.classLoader
      val __bioToken : String?
      if (bundle.containsKey("bioToken")) {
        __bioToken = bundle.getString("bioToken")
        // Example: a Bundle that maps "bioToken" to null throws IllegalArgumentException here,
        // while an empty Bundle yields FastLoginFragmentArgs("").
        if (__bioToken == null) {
          throw IllegalArgumentException("Argument \"bioToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __bioToken = ""
      }
      return FastLoginFragmentArgs(__bioToken)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FastLoginFragmentArgs {
      val __bioToken : String?
      if (savedStateHandle.contains("bioToken")) {
        __bioToken = savedStateHandle["bioToken"]
        if (__bioToken == null) {
          throw IllegalArgumentException("Argument \"bioToken\" is marked as non-null but was passed a null value")
        }
      } else {
        // This is the same fallback as fromBundle, so both sources treat a missing token the same
        // way.
        __bioToken = ""
      }
      return FastLoginFragmentArgs(__bioToken)
    }
  }
}
