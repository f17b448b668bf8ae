/*
 * Carries the single required string argument "motivation" for the bio renewal error screen and
 * converts it to and from a Bundle or a SavedStateHandle under that same key. Each to/from pair
 * round-trips the value. Both readers throw IllegalArgumentException when the key is missing or
 * maps to null, because no default exists.
 */
package it.hype.app.ui.profile.renewalbiotoken

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class RenewalBioErrorFragmentArgs(
    val motivation: String,
) : NavArgs {
    /**
     * RenewalBioTokenFragmentDirections writes this same "motivation" key into its action Bundle,
     * so fromBundle reads exactly what that action sends.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("motivation", this.motivation)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["motivation"] = this.motivation
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RenewalBioErrorFragmentArgs {
            // Sets the class loader before any read so the Bundle can unparcel its contents.
            bundle.classLoader = RenewalBioErrorFragmentArgs::class.java.classLoader
            val __motivation : String?
            if (bundle.containsKey("motivation")) {
                __motivation = bundle.getString("motivation")
                if (__motivation == null) {
                    throw IllegalArgumentException("Argument \"motivation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"motivation\" is missing and does not have an android:defaultValue")
            }
            return RenewalBioErrorFragmentArgs(__motivation)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RenewalBioErrorFragmentArgs {
            val __motivation : String?
            if (savedStateHandle.contains("motivation")) {
                __motivation = savedStateHandle["motivation"]
                if (__motivation == null) {
                    throw IllegalArgumentException("Argument \"motivation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"motivation\" is missing and does not have an android:defaultValue")
            }
            return RenewalBioErrorFragmentArgs(__motivation)
        }
    }
}
