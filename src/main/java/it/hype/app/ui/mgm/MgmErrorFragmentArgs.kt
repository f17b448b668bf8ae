/*
 * Wraps the single string that MgmErrorFragment reads as its body text, moving it into and out of
 * a Bundle or a SavedStateHandle under the key "bodyMessage". Both readers require the key and a
 * non-null value and throw IllegalArgumentException otherwise, so every navigation to that screen
 * must pass this argument.
 */
package it.hype.app.ui.mgm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class MgmErrorFragmentArgs(
  public val bodyMessage: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bodyMessage", this.bodyMessage)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bodyMessage", this.bodyMessage)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MgmErrorFragmentArgs {
      bundle.classLoader = MgmErrorFragmentArgs::class.java.classLoader
      val __bodyMessage : String?
      if (bundle.containsKey("bodyMessage")) {
        __bodyMessage = bundle.getString("bodyMessage")
        if (__bodyMessage == null) {
          throw IllegalArgumentException("Argument \"bodyMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bodyMessage\" is missing and does not have an android:defaultValue")
      }
      return MgmErrorFragmentArgs(__bodyMessage)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MgmErrorFragmentArgs {
      val __bodyMessage : String?
      if (savedStateHandle.contains("bodyMessage")) {
        // The value comes from the handle's untyped getter, so only the null check below stands
        // between it and the non-null constructor parameter.
        __bodyMessage = savedStateHandle["bodyMessage"]
        if (__bodyMessage == null) {
          throw IllegalArgumentException("Argument \"bodyMessage\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bodyMessage\" is missing and does not have an android:defaultValue")
      }
      return MgmErrorFragmentArgs(__bodyMessage)
    }
  }
}
