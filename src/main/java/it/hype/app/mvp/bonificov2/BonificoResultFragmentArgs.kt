/*
 * Carries the result screen's arguments: a required ResultType and an optional body message.
 * toBundle and toSavedStateHandle write them under the keys "type" and "body_message". fromBundle
 * and fromSavedStateHandle read them back, so the keys must match across all four methods. The
 * type is stored as Parcelable if ResultType implements it, otherwise as Serializable, and
 * otherwise an UnsupportedOperationException is thrown. Reading needs "type" to be present and
 * non-null, while a missing body message becomes null.
 */
package it.hype.app.mvp.bonificov2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.app.util.ResultType
import java.io.Serializable

data class BonificoResultFragmentArgs(
  val type: ResultType,
  val bodyMessage: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS") fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the value, so every call takes the same branch, and
    // Parcelable is tried before Serializable.
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else
        if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This key is written even when the message is null. fromBundle then finds the key and reads
    // back null instead of taking its missing-key branch, and both paths end as null.
    result.putString("body_message", this.bodyMessage)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS") fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else
        if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ResultType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("body_message", this.bodyMessage)
    return result
  }

  companion object {
    @JvmStatic fun fromBundle(bundle: Bundle): BonificoResultFragmentArgs {
      // Giving the bundle this class's class loader lets it unparcel a Parcelable ResultType that
      // is defined in app code.
      bundle.setClassLoader(BonificoResultFragmentArgs::class.java.classLoader)
      val __type : ResultType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java) ||
            Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          // The cast to ResultType? throws ClassCastException if a value of another type was
          // stored under "type".
          __type = bundle.get("type") as ResultType?
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException(
              "Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __bodyMessage : String?
      if (bundle.containsKey("body_message")) {
        __bodyMessage = bundle.getString("body_message")
      } else {
        __bodyMessage = null
      }
      return BonificoResultFragmentArgs(__type, __bodyMessage)
    }

    /**
     * Applies the same presence and null checks and the same null default as fromBundle, reading
     * from the handle's keys.
     */
    @JvmStatic fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        BonificoResultFragmentArgs {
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
          throw IllegalArgumentException(
              "Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __bodyMessage : String?
      if (savedStateHandle.contains("body_message")) {
        __bodyMessage = savedStateHandle.get<String?>("body_message")
      } else {
        __bodyMessage = null
      }
      return BonificoResultFragmentArgs(__type, __bodyMessage)
    }
  }
}
