/*
 * Holds the single "loan" navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "loan". Every conversion checks at runtime whether Loan
 * implements Parcelable or Serializable and stores or reads it accordingly. If Loan implements
 * neither, it throws UnsupportedOperationException. Reading requires the key to be present,
 * otherwise it throws IllegalArgumentException, but a stored null is accepted and produces a null
 * loan.
 */
package it.hype.app.mvp.creditboost.v2.detailloan

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.creditboost.Loan
import java.io.Serializable

data class DetailLoanFragmentArgs(
    val loan: Loan?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Loan that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Loan::class.java)) {
            // A null loan is still written under the key, so fromBundle later finds the key and
            // returns a null loan instead of throwing.
            result.putParcelable("loan", this.loan as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Loan::class.java)) {
            result.putSerializable("loan", this.loan as Serializable?)
        } else {
            throw UnsupportedOperationException(Loan::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same type selection as toBundle, but writes into a fresh SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Loan::class.java)) {
            result.set("loan", this.loan as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Loan::class.java)) {
            result.set("loan", this.loan as Serializable?)
        } else {
            throw UnsupportedOperationException(Loan::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailLoanFragmentArgs {
            // Sets the class loader so the bundle can rebuild a parcelled Loan from this app's
            // classes.
            bundle.setClassLoader(DetailLoanFragmentArgs::class.java.classLoader)
            val __loan : Loan?
            if (bundle.containsKey("loan")) {
                if (Parcelable::class.java.isAssignableFrom(Loan::class.java) ||
                        Serializable::class.java.isAssignableFrom(Loan::class.java)) {
                    // The raw entry is cast straight to Loan?, so a stored null yields a null
                    // loan.
                    __loan = bundle.get("loan") as Loan?
                } else {
                    throw UnsupportedOperationException(Loan::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no fallback value: a bundle without "loan" cannot produce arguments.
                throw IllegalArgumentException("Required argument \"loan\" is missing and does not have an android:defaultValue")
            }
            return DetailLoanFragmentArgs(__loan)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailLoanFragmentArgs {
            val __loan : Loan?
            if (savedStateHandle.contains("loan")) {
                if (Parcelable::class.java.isAssignableFrom(Loan::class.java) ||
                        Serializable::class.java.isAssignableFrom(Loan::class.java)) {
                    // Reads the loan with a typed get, and a stored null comes back as null.
                    __loan = savedStateHandle.get<Loan?>("loan")
                } else {
                    throw UnsupportedOperationException(Loan::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loan\" is missing and does not have an android:defaultValue")
            }
            return DetailLoanFragmentArgs(__loan)
        }
    }
}
