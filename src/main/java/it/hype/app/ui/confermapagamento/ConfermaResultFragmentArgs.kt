/*
 * Converts the single required status argument of ConfermaResultFragment between a typed object
 * and a Bundle or SavedStateHandle, always under the key "status". This key matches STATUS_KEY,
 * which the fragment reads. Writing checks ConfirmPaymentError's class at run time: Parcelable
 * first, then Serializable, otherwise UnsupportedOperationException. Reading requires the key and
 * a non-null value and throws IllegalArgumentException otherwise. So, unlike the fragment's own
 * status getter, it gives no fallback.
 */
package it.hype.app.ui.confermapagamento

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.confirmpayment.ConfirmPaymentError
import java.io.Serializable

public data class ConfermaResultFragmentArgs(
  public val status: ConfirmPaymentError,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
      result.putParcelable("status", this.status as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
      result.putSerializable("status", this.status as Serializable)
    } else {
      throw UnsupportedOperationException(ConfirmPaymentError::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Same type rule as toBundle, but the value goes into a SavedStateHandle for a ViewModel-side
    // reader.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
      result.set("status", this.status as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
      result.set("status", this.status as Serializable)
    } else {
      throw UnsupportedOperationException(ConfirmPaymentError::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): ConfermaResultFragmentArgs {
      // The bundle needs this class loader to unparcel ConfirmPaymentError.
      bundle.setClassLoader(ConfermaResultFragmentArgs::class.java.classLoader)
      val __status : ConfirmPaymentError?
      if (bundle.containsKey("status")) {
        if (Parcelable::class.java.isAssignableFrom(ConfirmPaymentError::class.java) ||
            Serializable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
          // The cast is unchecked. A value of another type under "status" throws
          // ClassCastException here rather than the exceptions below.
          __status = bundle.get("status") as ConfirmPaymentError?
        } else {
          throw UnsupportedOperationException(ConfirmPaymentError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, because status is
        // non-null.
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
      }
      return ConfermaResultFragmentArgs(__status)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ConfermaResultFragmentArgs {
      val __status : ConfirmPaymentError?
      if (savedStateHandle.contains("status")) {
        if (Parcelable::class.java.isAssignableFrom(ConfirmPaymentError::class.java) ||
            Serializable::class.java.isAssignableFrom(ConfirmPaymentError::class.java)) {
          // SavedStateHandle returns the stored object directly, so no class loader step is needed
          // here.
          __status = savedStateHandle.get<ConfirmPaymentError?>("status")
        } else {
          throw UnsupportedOperationException(ConfirmPaymentError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__status == null) {
          throw IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue")
      }
      return ConfermaResultFragmentArgs(__status)
    }
  }
}
