/*
 * Carries the single integer "origin" argument for the bio-enabling screen, and stores it under
 * the key "origin" in a Bundle or a SavedStateHandle. The to* methods write the value. The
 * companion's from* methods read it back and throw IllegalArgumentException when it is missing, so
 * a value written by toBundle comes back as an equal instance.
 */
package it.hype.app.ui.login.association

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnableBioFragmentArgs(
    val origin: Int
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
        fun fromBundle(bundle: Bundle): EnableBioFragmentArgs {
            bundle.classLoader = EnableBioFragmentArgs::class.java.classLoader
            val __origin : Int
            // containsKey is checked first because getInt returns 0 for an absent key, so without
            // it a missing origin could not be told apart from an origin of 0.
            if (bundle.containsKey("origin")) {
                __origin = bundle.getInt("origin")
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return EnableBioFragmentArgs(__origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EnableBioFragmentArgs {
            // Declared nullable because a value read from the handle is boxed and may be null.
            val __origin : Int?
            if (savedStateHandle.contains("origin")) {
                __origin = savedStateHandle["origin"]
                // A key mapped to null still passes the contains check, so null is rejected here;
                // after this check __origin is smart-cast to Int for the constructor.
                if (__origin == null) {
                    throw IllegalArgumentException("Argument \"origin\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue")
            }
            return EnableBioFragmentArgs(__origin)
        }
    }
}
