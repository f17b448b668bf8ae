/*
 * Carries the three required result-screen arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "isOk", "title" and "body". Both readers throw
 * IllegalArgumentException when a key is absent, and for title and body also when the stored value
 * is null, so a built instance always holds all three values. Writer and reader must use the same
 * key strings.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CardResultNuovoStartFragmentArgs(
  val isOk: Boolean,
  val title: String,
  val body: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isOk", this.isOk)
    result.putString("title", this.title)
    result.putString("body", this.body)
    return result
  }

  /**
   * Stores the same keys as toBundle so fromSavedStateHandle can read them back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isOk"] = this.isOk
    result["title"] = this.title
    result["body"] = this.body
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardResultNuovoStartFragmentArgs {
      // Sets the class loader before reading, so any parcelled values are loaded with this app's
      // classes.
      bundle.classLoader = CardResultNuovoStartFragmentArgs::class.java.classLoader
      val __isOk : Boolean
      // The key is checked first because getBoolean returns false for a missing key, which would
      // hide an absent argument.
      if (bundle.containsKey("isOk")) {
        __isOk = bundle.getBoolean("isOk")
      } else {
        throw IllegalArgumentException("Required argument \"isOk\" is missing and does not have an android:defaultValue")
      }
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
      return CardResultNuovoStartFragmentArgs(__isOk, __title, __body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardResultNuovoStartFragmentArgs {
      // Nullable because a SavedStateHandle may hold null under a key; a null isOk is rejected
      // instead of becoming a default.
      val __isOk : Boolean?
      if (savedStateHandle.contains("isOk")) {
        __isOk = savedStateHandle["isOk"]
        if (__isOk == null) {
          throw IllegalArgumentException("Argument \"isOk\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isOk\" is missing and does not have an android:defaultValue")
      }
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
      return CardResultNuovoStartFragmentArgs(__isOk, __title, __body)
    }
  }
}
