/*
 * Carries the four navigation arguments for the limits screen and converts them to and from a
 * Bundle or a SavedStateHandle, always under the same keys: "type", "dailyLimits", "annualLimit"
 * and "minimumLimit". The writers store every field unchecked. The readers require each key to be
 * present and non-null, and throw IllegalArgumentException on the first one that fails, checking
 * type first. Because the key names match on both sides, toBundle followed by fromBundle, or
 * toSavedStateHandle followed by fromSavedStateHandle, gives back an equal data class.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * type selects buy or sell content. The three limit fields are kept as strings and are never
 * parsed or range-checked here; the readers only reject them when missing or null.
 */
@JvmSuppressWildcards
@StabilityInferred(parameters = 0)
data class LimitiCompraVendiFragmentArgs(
    val type: TypeOfInfoFragment,
    val dailyLimits: String,
    val annualLimit: String,
    val minimumLimit: String
) : NavArgs {

    /**
     * Builds a new Bundle on each call, so changing the result does not affect this instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // TypeOfInfoFragment is an enum, and every Java enum implements Serializable but not
        // Parcelable. So this test is false, and the next branch stores type with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(TypeOfInfoFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        // Limit strings are stored exactly as given, empty strings included. No null check is
        // needed because the properties are non-null.
        result.putString("dailyLimits", this.dailyLimits)
        result.putString("annualLimit", this.annualLimit)
        result.putString("minimumLimit", this.minimumLimit)
        return result
    }

    /**
     * Mirrors toBundle key for key, including the Serializable branch for type, so
     * fromSavedStateHandle can read the result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
            result["type"] = this.type as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java)) {
            result["type"] = this.type as Serializable
        } else {
            throw UnsupportedOperationException(TypeOfInfoFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result["dailyLimits"] = this.dailyLimits
        result["annualLimit"] = this.annualLimit
        result["minimumLimit"] = this.minimumLimit
        return result
    }
	
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LimitiCompraVendiFragmentArgs {
            // Sets the class loader before any read, so the serialized enum under "type" is
            // resolved with this app's classes.
            bundle.classLoader = LimitiCompraVendiFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from a key stored with a null value. Each field
            // therefore has two distinct errors, checked in that order: missing first, then null.
            if (!bundle.containsKey("type")) {
                throw java.lang.IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java) && !Serializable::class.java.isAssignableFrom(
                    TypeOfInfoFragment::class.java
                )) {
                throw java.lang.UnsupportedOperationException(TypeOfInfoFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // get returns the stored Serializable and the cast restores the enum. A stored null
            // passes the nullable cast and is rejected just below.
            val type = bundle.get("type") as TypeOfInfoFragment?
            if (type == null) {
                throw java.lang.IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("dailyLimits")) {
                throw java.lang.IllegalArgumentException("Required argument \"dailyLimits\" is missing and does not have an android:defaultValue")
            }

            val dailyLimits = bundle.getString("dailyLimits")
            if (dailyLimits == null) {
                throw java.lang.IllegalArgumentException("Argument \"dailyLimits\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("annualLimit")) {
                throw java.lang.IllegalArgumentException("Required argument \"annualLimit\" is missing and does not have an android:defaultValue")
            }

            val annualLimit = bundle.getString("annualLimit")
            if (annualLimit == null) {
                throw java.lang.IllegalArgumentException("Argument \"annualLimit\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("minimumLimit")) {
                throw java.lang.IllegalArgumentException("Required argument \"minimumLimit\" is missing and does not have an android:defaultValue")
            }

            val minimumLimit = bundle.getString("minimumLimit")
            if (minimumLimit == null) {
                throw java.lang.IllegalArgumentException("Argument \"minimumLimit\" is marked as non-null but was passed a null value.")
            }
			
            // Reached only when all four keys are present and non-null.
            return LimitiCompraVendiFragmentArgs(type, dailyLimits, annualLimit, minimumLimit)
        }
	
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LimitiCompraVendiFragmentArgs {
            // Follows the same order and rules as fromBundle: type, then dailyLimits, annualLimit
            // and minimumLimit. Each is checked for presence first and then for null. No class
            // loader step is needed here.
            if (!savedStateHandle.contains("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
		
            if (!Parcelable::class.java.isAssignableFrom(TypeOfInfoFragment::class.java) && !Serializable::class.java.isAssignableFrom(
                    TypeOfInfoFragment::class.java
                )) {
                throw UnsupportedOperationException(TypeOfInfoFragment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val type = savedStateHandle.get<TypeOfInfoFragment?>("type")
            if (type == null) {
                throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
            }
		
            if (!savedStateHandle.contains("dailyLimits")) {
                throw IllegalArgumentException("Required argument \"dailyLimits\" is missing and does not have an android:defaultValue")
            }

            val dailyLimits = savedStateHandle.get<String?>("dailyLimits")
            if (dailyLimits == null) {
                throw IllegalArgumentException("Argument \"dailyLimits\" is marked as non-null but was passed a null value")
            }
		
            if (!savedStateHandle.contains("annualLimit")) {
                throw IllegalArgumentException("Required argument \"annualLimit\" is missing and does not have an android:defaultValue")
            }

            val annualLimit = savedStateHandle.get<String?>("annualLimit")
            if (annualLimit == null) {
                throw IllegalArgumentException("Argument \"annualLimit\" is marked as non-null but was passed a null value")
            }
		
            if (!savedStateHandle.contains("minimumLimit")) {
                throw IllegalArgumentException("Required argument \"minimumLimit\" is missing and does not have an android:defaultValue")
            }
			
            val minimumLimit = savedStateHandle.get<String?>("minimumLimit")
            if (minimumLimit == null) {
                throw IllegalArgumentException("Argument \"minimumLimit\" is marked as non-null but was passed a null value")
            }

            return LimitiCompraVendiFragmentArgs(type, dailyLimits, annualLimit, minimumLimit)
        }
    }
}
