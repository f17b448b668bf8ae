/*
 * Carries the one required bankProfileId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. Both readers throw IllegalArgumentException for a
 * missing key and for a key holding null, so any instance they build has a non-null id.
 */
package it.hype.app.ui.mmh.secondsca

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SecondScaFragmentArgs(
    val bankProfileId: String
) : NavArgs {
    /**
     * The key "bankProfileId" must match what fromBundle reads, or the round trip breaks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bankProfileId", this.bankProfileId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("bankProfileId", this.bankProfileId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondScaFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read.
            bundle.classLoader = SecondScaFragmentArgs::class.java.classLoader
            val __bankProfileId : String?
            if (bundle.containsKey("bankProfileId")) {
                __bankProfileId = bundle.getString("bankProfileId")
                // A key that is present but holds null is its own error case, separate from an
                // absent key.
                if (__bankProfileId == null) {
                    throw IllegalArgumentException("Argument \"bankProfileId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankProfileId\" is missing and does not have an android:defaultValue")
            }
            return SecondScaFragmentArgs(__bankProfileId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SecondScaFragmentArgs {
            val __bankProfileId : String?
            if (savedStateHandle.contains("bankProfileId")) {
                // The value is read as String?; a stored null is rejected just below.
                __bankProfileId = savedStateHandle["bankProfileId"]
                if (__bankProfileId == null) {
                    throw IllegalArgumentException("Argument \"bankProfileId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankProfileId\" is missing and does not have an android:defaultValue")
            }
            return SecondScaFragmentArgs(__bankProfileId)
        }
    }
}
