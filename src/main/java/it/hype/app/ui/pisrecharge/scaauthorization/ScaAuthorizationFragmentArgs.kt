/*
 * Holds the two required arguments of the consent screen, a payment validation and a bank name. It
 * converts them to and from a Bundle or a SavedStateHandle under the keys paymentResponse and
 * bankName. The writers store the payment as Parcelable if PaymentValidation implements it,
 * otherwise as Serializable, and throw UnsupportedOperationException if it implements neither. The
 * readers require both keys to be present with non-null values and throw IllegalArgumentException
 * otherwise. The key strings must match in all four methods for a round trip to return an equal
 * object.
 */
package it.hype.app.ui.pisrecharge.scaauthorization

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.pisrecharge.PaymentValidation
import java.io.Serializable

data class ScaAuthorizationFragmentArgs(
  val paymentResponse: PaymentValidation,
  val bankName: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared class, not the instance, so every call takes the same branch; if
    // PaymentValidation implements both interfaces, the Parcelable path wins.
    if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
      result.putParcelable("paymentResponse", this.paymentResponse as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
      result.putSerializable("paymentResponse", this.paymentResponse as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentValidation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // bankName is stored as a plain String, and fromBundle reads it back with getString under the
    // same key.
    result.putString("bankName", this.bankName)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
      result.set("paymentResponse", this.paymentResponse as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
      result.set("paymentResponse", this.paymentResponse as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentValidation::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("bankName", this.bankName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScaAuthorizationFragmentArgs {
      // Setting this class's loader before reading lets the bundle rebuild PaymentValidation,
      // which is an app class that the default loader used by Bundle may not find.
      bundle.setClassLoader(ScaAuthorizationFragmentArgs::class.java.classLoader)
      val __paymentResponse : PaymentValidation?
      if (bundle.containsKey("paymentResponse")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
          // bundle.get returns whatever was stored, so this single cast covers both the Parcelable
          // and the Serializable write paths.
          __paymentResponse = bundle.get("paymentResponse") as PaymentValidation?
          if (__paymentResponse == null) {
            throw IllegalArgumentException("Argument \"paymentResponse\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(PaymentValidation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no fallback value, so a bundle without the key fails here instead of producing
        // a partly filled object.
        throw IllegalArgumentException("Required argument \"paymentResponse\" is missing and does not have an android:defaultValue")
      }
      val __bankName : String?
      if (bundle.containsKey("bankName")) {
        __bankName = bundle.getString("bankName")
        // A key that is present but holds null is rejected separately from a missing key, which
        // keeps the non-null constructor parameter valid.
        if (__bankName == null) {
          throw IllegalArgumentException("Argument \"bankName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankName\" is missing and does not have an android:defaultValue")
      }
      return ScaAuthorizationFragmentArgs(__paymentResponse, __bankName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScaAuthorizationFragmentArgs {
      val __paymentResponse : PaymentValidation?
      if (savedStateHandle.contains("paymentResponse")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
          // The indexed get is generic, and the type here is inferred from the declared
          // PaymentValidation? variable, so no explicit cast appears.
          __paymentResponse = savedStateHandle["paymentResponse"]
          if (__paymentResponse == null) {
            throw IllegalArgumentException("Argument \"paymentResponse\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(PaymentValidation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentResponse\" is missing and does not have an android:defaultValue")
      }
      val __bankName : String?
      if (savedStateHandle.contains("bankName")) {
        __bankName = savedStateHandle["bankName"]
        if (__bankName == null) {
          throw IllegalArgumentException("Argument \"bankName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bankName\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means both values passed their presence and null checks.
      return ScaAuthorizationFragmentArgs(__paymentResponse, __bankName)
    }
  }
}
