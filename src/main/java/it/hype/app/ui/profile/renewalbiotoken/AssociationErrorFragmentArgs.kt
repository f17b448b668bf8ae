/*
 * Carries the single required string argument "description" for the association error screen and
 * converts it to and from a Bundle or a SavedStateHandle under that same key. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so each pair round-trips the
 * value. The readers have no default to fall back on, so they throw IllegalArgumentException when
 * the key is absent or holds null.
 */
package it.hype.app.ui.profile.renewalbiotoken

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class AssociationErrorFragmentArgs(
    val description: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("description", this.description)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["description"] = this.description
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociationErrorFragmentArgs {
            // Sets the class loader before any read so the Bundle can unparcel its contents.
            bundle.classLoader = AssociationErrorFragmentArgs::class.java.classLoader
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return AssociationErrorFragmentArgs(__description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssociationErrorFragmentArgs {
            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return AssociationErrorFragmentArgs(__description)
        }
    }
}
