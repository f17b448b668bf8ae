/*
 * Converts the result screen's arguments between the args object and a Bundle or SavedStateHandle,
 * using the keys "type", "title" and "message". A required ResultType is stored alongside a title
 * and a message. When reading, all three keys must be present, and a missing key throws
 * IllegalArgumentException naming that key. The type must also be non-null, while title and
 * message may hold null. Writing throws UnsupportedOperationException when ResultType is neither
 * Parcelable nor Serializable. Reading also throws it, but only once the "type" key has been
 * found.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * No field has a default, so every caller must supply all three, passing null explicitly for an
 * empty title or message.
 */
data class CBResultFragmentArgs(
  val type: ResultType,
  val title: String?,
  val message: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable takes precedence when ResultType implements both interfaces.
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      // Because the type is required, an unstorable value fails immediately instead of being
      // omitted.
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null title is still stored under its key, so fromBundle finds the key and reads null
    // instead of throwing.
    result.putString("title", this.title)
    result.putString("message", this.message)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Null values are set as well, which keeps the keys present for fromSavedStateHandle.
    result.set("title", this.title)
    result.set("message", this.message)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CBResultFragmentArgs {
      // Set so a Parcelable type can be unmarshalled with a loader that knows ResultType.
      bundle.classLoader = CBResultFragmentArgs::class.java.classLoader
      val __type : ResultType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          __type = bundle.get("type") as ResultType?
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, a bundle whose "type" key holds null passes the containsKey check but is
        // rejected here.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        // For example, a bundle with a valid type, "title" holding null and "message" holding "x"
        // gives title null and message "x". The same bundle without a "title" key throws instead.
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      // Only reached with a non-null type, so the smart cast to ResultType holds.
      return CBResultFragmentArgs(__type, __title, __message)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CBResultFragmentArgs {
      // Same checks and order as fromBundle. The type is validated first, so a bundle missing
      // several keys reports "type" before the others.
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
        // A key stored with a null value reads back as null and is accepted.
        __title = savedStateHandle.get<String?>("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle.get<String?>("message")
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      // All three keys were found and the type was checked for null before this line.
      return CBResultFragmentArgs(__type, __title, __message)
    }
  }
}
