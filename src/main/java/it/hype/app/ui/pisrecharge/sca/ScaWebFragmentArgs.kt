/*
 * Carries the single required PaymentValidation argument of the SCA web screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "paymentResponse". The writers choose how
 * to store the value by checking at runtime which of Parcelable or Serializable PaymentValidation
 * implements, and they throw UnsupportedOperationException when it implements neither. The readers
 * repeat that check before reading. They then reject a missing key or a null value with
 * IllegalArgumentException, so a successfully built instance always holds a non-null payment.
 */
package it.hype.app.ui.pisrecharge.sca

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.pisrecharge.PaymentValidation
import java.io.Serializable

/**
 * The primary constructor needs a non-null PaymentValidation; the companion readers enforce the
 * same rule for values coming from saved state.
 */
data class ScaWebFragmentArgs(
    val paymentResponse: PaymentValidation,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is always stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
            // The key must match the one the readers below look up.
            result.putParcelable("paymentResponse", this.paymentResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
            result.putSerializable("paymentResponse", this.paymentResponse as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentValidation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
            // Only the key is set here; the value is kept as the object itself rather than written
            // as a Bundle entry.
            result.set("paymentResponse", this.paymentResponse as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
            result.set("paymentResponse", this.paymentResponse as Serializable)
        } else {
            throw UnsupportedOperationException(PaymentValidation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScaWebFragmentArgs {
            // The class loader is set before any value is read, so that the stored
            // PaymentValidation class can be resolved when the Bundle unpacks its contents.
            bundle.classLoader = ScaWebFragmentArgs::class.java.classLoader
            val __paymentResponse : PaymentValidation?
            if (bundle.containsKey("paymentResponse")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
                    // A value of another type fails this cast with ClassCastException, while a
                    // stored null passes it and reaches the explicit check below.
                    __paymentResponse = bundle.get("paymentResponse") as PaymentValidation?
                } else {
                    throw UnsupportedOperationException(PaymentValidation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null gets its own message, distinct from the
                // missing-key case.
                if (__paymentResponse == null) {
                    throw IllegalArgumentException("Argument \"paymentResponse\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so an absent key is always an error.
                throw IllegalArgumentException("Required argument \"paymentResponse\" is missing and does not have an android:defaultValue")
            }
            return ScaWebFragmentArgs(__paymentResponse)
        }

        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScaWebFragmentArgs {
            val __paymentResponse : PaymentValidation?
            if (savedStateHandle.contains("paymentResponse")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentValidation::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentValidation::class.java)) {
                    // Reads the same key that toSavedStateHandle writes.
                    __paymentResponse = savedStateHandle.get<PaymentValidation?>("paymentResponse")
                } else {
                    throw UnsupportedOperationException(PaymentValidation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentResponse == null) {
                    throw IllegalArgumentException("Argument \"paymentResponse\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentResponse\" is missing and does not have an android:defaultValue")
            }
            return ScaWebFragmentArgs(__paymentResponse)
        }
    }
}
