/*
 * Carries three navigation arguments, a ResultType and two non-null strings, and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "type", "title" and "body". toBundle and
 * toSavedStateHandle write the values. fromBundle and fromSavedStateHandle read them back and
 * throw IllegalArgumentException when a key is missing or holds null. How ResultType is stored
 * depends on whether its class is Parcelable or Serializable; if it is neither, every method
 * throws UnsupportedOperationException.
 */
package it.hype.app.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * All three properties are non-null and have no defaults, so every one must be present when the
 * arguments are read back.
 */
data class ProfileUpdateResultArgs(
  val type: ResultType,
  val title: String,
  val body: String,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime value, so the same branch is taken for
    // every instance. Parcelable is tried first, so a type implementing both is stored as
    // Parcelable. An enum implements Serializable and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putParcelable("type", type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putSerializable("type", type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The keys must match the literals read in fromBundle and fromSavedStateHandle; renaming one
    // side alone makes reading throw "missing".
    result.putString("title", this.title)
    result.putString("body", this.body)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable choice, so
   * fromSavedStateHandle can read the result.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("title", this.title)
    result.set("body", this.body)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileUpdateResultArgs {
      // The Bundle needs the app's class loader to rebuild a Parcelable ResultType; with the
      // default loader, unparcelling can fail to find the class.
      bundle.classLoader = ProfileUpdateResultArgs::class.java.classLoader
      val __type : ResultType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          // bundle.get returns Any?, so this cast throws ClassCastException if "type" holds a
          // value of another class.
          __type = bundle.get("type") as ResultType?
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected separately from a missing key; both throw,
        // with different messages.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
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
      // Each value is non-null here, because every path to this line passed its null check. For
      // example, a Bundle with "type" and "title" but no "body" throws at the body check and never
      // reaches this line.
      return ProfileUpdateResultArgs(__type, __title, __body)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileUpdateResultArgs {
      // No class loader step is needed here, because SavedStateHandle holds values as objects
      // rather than parcelled bytes.
      val __type : ResultType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          __type = savedStateHandle.get<ResultType?>("type")
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle.get<String?>("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __body : String?
      if (savedStateHandle.contains("body")) {
        __body = savedStateHandle.get<String?>("body")
        if (__body == null) {
          throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
      }
      // Validation follows the same order as fromBundle, type, then title, then body, so the first
      // missing or null key determines the message.
      return ProfileUpdateResultArgs(__type, __title, __body)
    }
  }
}
