/*
 * Carries the single boolean logged navigation argument for the first login page and converts it
 * to and from a Bundle or a SavedStateHandle. If the key is missing in either source, the value
 * falls back to false.
 */
package it.hype.app.ui.login.firstpage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LoginFirstPageFragmentArgs(
  public val logged: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("logged", this.logged)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("logged", this.logged)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginFirstPageFragmentArgs {
      // Sets the class loader on the bundle before any value is read from it.
      bundle.classLoader = LoginFirstPageFragmentArgs::class.java.classLoader
      val __logged : Boolean
      // The containsKey check lets an absent key yield false, the same as the constructor default.
      if (bundle.containsKey("logged")) {
        __logged = bundle.getBoolean("logged")
      } else {
        __logged = false
      }
      return LoginFirstPageFragmentArgs(__logged)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFirstPageFragmentArgs
        {
      val __logged : Boolean?
      if (savedStateHandle.contains("logged")) {
        __logged = savedStateHandle["logged"]
        // A key that is present but holds null is rejected with an exception, whereas an absent
        // key yields false.
        if (__logged == null) {
          throw IllegalArgumentException("Argument \"logged\" of type boolean does not support null values")
        }
      } else {
        __logged = false
      }
      return LoginFirstPageFragmentArgs(__logged)
    }
  }
}
