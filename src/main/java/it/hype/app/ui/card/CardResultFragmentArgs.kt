/*
 * Holds the card result screen's three arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys isOk, title and body. Writing stores all three, and reading
 * requires each key to be present and non-null. Keys are checked in the order isOk, title, body,
 * and the first one that fails throws IllegalArgumentException.
 */
package it.hype.app.ui.card

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Auto-generated arguments class to get type-safe argument access
 */
@StabilityInferred(parameters = 0)
data class CardResultFragmentArgs(
  val isOk: Boolean,
  val title: String,
  val body: String
) : NavArgs {
  /**
   * The keys must match those read by fromBundle, so a round trip through toBundle and fromBundle
   * gives back an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isOk", this.isOk)
    result.putString("title", this.title)
    result.putString("body", this.body)
    return result
  }

  /**
   * isOk is stored boxed, which is why fromSavedStateHandle reads it as Boolean? and checks it for
   * null.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isOk", this.isOk)
    result.set("title", this.title)
    result.set("body", this.body)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CardResultFragmentArgs {
      // This is set before any read, so unparcelling uses this class's loader.
      bundle.setClassLoader(CardResultFragmentArgs::class.java.classLoader)
      val __isOk : Boolean
      // containsKey is checked first because getBoolean returns false for an absent key, which
      // would hide a missing argument.
      if (bundle.containsKey("isOk")) {
        __isOk = bundle.getBoolean("isOk")
      } else {
        throw IllegalArgumentException("Required argument \"isOk\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // getString returns null both for a stored null and for a value that is not a String; both
        // cases are rejected.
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
      return CardResultFragmentArgs(__isOk, __title, __body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CardResultFragmentArgs {
      val __isOk : Boolean?
      if (savedStateHandle.contains("isOk")) {
        __isOk = savedStateHandle["isOk"]
        // contains is true for a key set to null, so presence and null are checked separately; for
        // example, isOk stored as null fails here, not in the missing-key branch.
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
      return CardResultFragmentArgs(__isOk, __title, __body)
    }
  }
}
