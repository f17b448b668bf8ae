/*
 * Holds the three navigation arguments of the cashback result screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys bodyMessage, titleMessage and type. bodyMessage
 * and type are required and non-null, while titleMessage is optional and defaults to null. The to-
 * methods write the same key strings that the from- methods read, so a key renamed on one side
 * must be renamed on the other.
 */
package it.hype.app.ui.cashback

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

data class CashbackResultFragmentArgs(
  val bodyMessage: String,
  val type: ResultType,
  val titleMessage: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("bodyMessage", this.bodyMessage)
    // putString accepts null, so a missing title is stored as a null entry rather than left out;
    // fromBundle turns either case back into null.
    result.putString("titleMessage", this.titleMessage)
    // The branch is chosen from ResultType's class at run time: a Parcelable type is stored with
    // putParcelable, otherwise a Serializable one with putSerializable, and any other type throws.
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("bodyMessage", this.bodyMessage)
    result.set("titleMessage", this.titleMessage)
    // Uses the same type check as toBundle, so both targets hold type in the same form under the
    // same key.
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CashbackResultFragmentArgs {
      // Setting the class loader lets the bundle rebuild a Parcelable ResultType from this app's
      // classes when it is read below.
      bundle.setClassLoader(CashbackResultFragmentArgs::class.java.classLoader)
      val __bodyMessage : String?
      if (bundle.containsKey("bodyMessage")) {
        __bodyMessage = bundle.getString("bodyMessage")
        // A key that is present but holds null is rejected like a missing key, because the
        // constructor takes a non-null bodyMessage.
        if (__bodyMessage == null) {
          throw IllegalArgumentException("Argument \"bodyMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bodyMessage\" is missing and does not have an android:defaultValue")
      }
      val __titleMessage : String?
      if (bundle.containsKey("titleMessage")) {
        __titleMessage = bundle.getString("titleMessage")
      } else {
        __titleMessage = null
      }
      val __type : ResultType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          // bundle.get returns the raw stored object, which is cast to ResultType; a value of
          // another type under this key fails here with ClassCastException.
          __type = bundle.get("type") as ResultType?
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A type key present with a null value is rejected, matching the non-null constructor
        // parameter.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return CashbackResultFragmentArgs(__bodyMessage, __type, __titleMessage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CashbackResultFragmentArgs {
      val __bodyMessage : String?
      if (savedStateHandle.contains("bodyMessage")) {
        __bodyMessage = savedStateHandle["bodyMessage"]
        if (__bodyMessage == null) {
          throw IllegalArgumentException("Argument \"bodyMessage\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bodyMessage\" is missing and does not have an android:defaultValue")
      }
      val __titleMessage : String?
      if (savedStateHandle.contains("titleMessage")) {
        __titleMessage = savedStateHandle["titleMessage"]
      } else {
        __titleMessage = null
      }
      val __type : ResultType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          __type = savedStateHandle["type"]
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
      return CashbackResultFragmentArgs(__bodyMessage, __type, __titleMessage)
    }
  }
}
