/*
 * Carries the info screen's title and description between navigation destinations, converting them
 * to and from a Bundle or a SavedStateHandle under the keys "title" and "description". Both values
 * may be null, but each key has to be present when reading, so the to and from functions form a
 * round trip.
 */
package it.hype.app.ui.investments.dashboard

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoFragmentArgs(
  val title: String?,
  val description: String?
) : NavArgs {
  /**
   * Writes both keys even when their values are null, so fromBundle accepts the result.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("description", this.description)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("description", this.description)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InfoFragmentArgs {
      bundle.setClassLoader(InfoFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        // A key that is present but holds null is accepted as a null title; only a missing key
        // throws.
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return InfoFragmentArgs(__title, __description)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InfoFragmentArgs {
      // Follows the same rule as fromBundle: the key must exist, but its value may be null.
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle["description"]
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return InfoFragmentArgs(__title, __description)
    }
  }
}
