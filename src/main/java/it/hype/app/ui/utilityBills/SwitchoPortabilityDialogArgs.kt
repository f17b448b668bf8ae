/*
 * Holds the two required string arguments, title and body, for the portability dialog and converts
 * them to and from a Bundle or a SavedStateHandle. Both directions use the keys title and body,
 * matching the directions that build the action. The from methods reject any missing or null value
 * with IllegalArgumentException instead of returning a partial object.
 */
package it.hype.app.ui.utilityBills

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SwitchoPortabilityDialogArgs(
  val title: String,
  val body: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("body", this.body)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["title"] = this.title
    result["body"] = this.body
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SwitchoPortabilityDialogArgs {
      // Ensures any unparcelling of the bundle's contents uses the class loader that loaded this
      // class.
      bundle.setClassLoader(SwitchoPortabilityDialogArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (bundle.containsKey("body")) {
        __body = bundle.getString("body")
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      return SwitchoPortabilityDialogArgs(__title, __body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwitchoPortabilityDialogArgs {
      // Applies the same checks as fromBundle to a SavedStateHandle, such as one built by
      // toSavedStateHandle.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (savedStateHandle.contains("body")) {
        __body = savedStateHandle["body"]
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      return SwitchoPortabilityDialogArgs(__title, __body)
    }
  }
}
