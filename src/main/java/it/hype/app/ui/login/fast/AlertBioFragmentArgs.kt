/*
 * Moves the optional alert message between a Bundle or SavedStateHandle and a typed object. The
 * to-methods write it under the key "message" and the from-methods read that same key back, so
 * renaming the key on only one side breaks the round trip.
 */
package it.hype.app.ui.login.fast

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AlertBioFragmentArgs(
  val message: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("message", this.message)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AlertBioFragmentArgs {
      bundle.classLoader = AlertBioFragmentArgs::class.java.classLoader
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        __message = null
      }
      return AlertBioFragmentArgs(__message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AlertBioFragmentArgs {
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
      } else {
        __message = null
      }
      return AlertBioFragmentArgs(__message)
    }
  }
}
