/*
 * Holds the single required Int argument origin for the OTP fragment and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "origin". The instance methods write that
 * key, and the companion methods read it back. The readers throw IllegalArgumentException when the
 * key is absent, so every navigation to this fragment must supply origin.
 */
package it.hype.app.ui.login.association.otp

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Keep
data class AssociationOtpFragmentArgs(
    val origin: Int,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("origin", this.origin)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("origin", this.origin)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociationOtpFragmentArgs {
            bundle.classLoader = AssociationOtpFragmentArgs::class.java.classLoader
            val __origin : Int
            if (bundle.containsKey("origin")) {
                // The containsKey check comes first because getInt returns 0 for a missing key,
                // which would otherwise turn a missing origin into a silent 0.
                __origin = bundle.getInt("origin")
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return AssociationOtpFragmentArgs(__origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssociationOtpFragmentArgs {
            val __origin : Int?
            if (savedStateHandle.contains("origin")) {
                __origin = savedStateHandle["origin"]
                // Unlike a Bundle, the handle can hold the key with a null value, so that case is
                // rejected separately.
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return AssociationOtpFragmentArgs(__origin)
        }
    }
}
