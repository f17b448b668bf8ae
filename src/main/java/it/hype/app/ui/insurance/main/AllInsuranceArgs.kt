/*
 * Carries the single required insurance argument for the all-insurance screen and converts it to
 * and from a Bundle or SavedStateHandle under the key "insurance". Each direction checks at
 * runtime whether AllInsuranceBundle is Parcelable or Serializable, preferring Parcelable, and
 * throws when it is neither. The readers reject a missing key or a null value, so an instance
 * built by them always holds a non-null bundle.
 */
package it.hype.app.ui.insurance.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.insurance.AllInsuranceBundle
import java.io.Serializable

/**
 * [AllInsuranceFragment] arguments
 */
data class AllInsuranceArgs(
    val insurance: AllInsuranceBundle
) : NavArgs {
    /**
     * Output is read back by fromBundle through the same "insurance" key, so both must change
     * together.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checked in this order, a type that is both Parcelable and Serializable is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
            result.putParcelable("insurance", this.insurance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
            result.putSerializable("insurance", this.insurance as Serializable)
        } else {
            throw UnsupportedOperationException(AllInsuranceBundle::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Same branching as toBundle, but values go into a SavedStateHandle, the form read by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
            result.set("insurance", this.insurance as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
            result.set("insurance", this.insurance as Serializable)
        } else {
            throw UnsupportedOperationException(AllInsuranceBundle::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllInsuranceArgs {
            // Points unparcelling at this class's loader so the stored AllInsuranceBundle class
            // can be resolved when the bundle is read.
            bundle.classLoader = AllInsuranceArgs::class.java.classLoader
            val __insurance : AllInsuranceBundle?
            if (bundle.containsKey("insurance")) {
                if (Parcelable::class.java.isAssignableFrom(AllInsuranceBundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
                    // The nullable cast lets a key stored with a null value reach the explicit
                    // null check below instead of failing in the cast.
                    __insurance = bundle.get("insurance") as AllInsuranceBundle?
                } else {
                    throw UnsupportedOperationException(AllInsuranceBundle::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__insurance == null) {
                    throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            return AllInsuranceArgs(__insurance)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AllInsuranceArgs {
            val __insurance : AllInsuranceBundle?
            if (savedStateHandle.contains("insurance")) {
                if (Parcelable::class.java.isAssignableFrom(AllInsuranceBundle::class.java) ||
                    Serializable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
                    // The generic get takes its type from the declared variable, unlike the
                    // explicit cast used with Bundle.
                    __insurance = savedStateHandle["insurance"]
                } else {
                    throw UnsupportedOperationException(AllInsuranceBundle::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__insurance == null) {
                    throw IllegalArgumentException("Argument \"insurance\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"insurance\" is missing and does not have an android:defaultValue")
            }
            return AllInsuranceArgs(__insurance)
        }
    }
}
