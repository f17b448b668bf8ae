/*
 * Carries the single required string argument evergreenStatusKey for the position-keeping screen,
 * and converts it to and from a Bundle or a SavedStateHandle. Both readers apply the same rule:
 * the key must be present and non-null, or an IllegalArgumentException is thrown. A built instance
 * therefore always holds a non-null value.
 */
package it.hype.app.mvp.creditboost.v2.positionkeeping

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PositionKeepingFragmentArgs(
    val evergreenStatusKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("evergreenStatusKey", this.evergreenStatusKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("evergreenStatusKey", this.evergreenStatusKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PositionKeepingFragmentArgs {
            // The class loader is set before any read, so values taken from the bundle resolve
            // against this app's classes.
            bundle.classLoader = PositionKeepingFragmentArgs::class.java.classLoader
            val __evergreenStatusKey : String?
            if (bundle.containsKey("evergreenStatusKey")) {
                __evergreenStatusKey = bundle.getString("evergreenStatusKey")
                // A key that is present but mapped to null is rejected on its own path, with a
                // different message from a missing key.
                if (__evergreenStatusKey == null) {
                    throw IllegalArgumentException("Argument \"evergreenStatusKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evergreenStatusKey\" is missing and does not have an android:defaultValue")
            }
            return PositionKeepingFragmentArgs(__evergreenStatusKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PositionKeepingFragmentArgs {
            val __evergreenStatusKey : String?
            if (savedStateHandle.contains("evergreenStatusKey")) {
                // The indexed get is generic and is read here as String?, so the check below
                // catches a key stored with an explicit null value.
                __evergreenStatusKey = savedStateHandle["evergreenStatusKey"]
                if (__evergreenStatusKey == null) {
                    throw IllegalArgumentException("Argument \"evergreenStatusKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"evergreenStatusKey\" is missing and does not have an android:defaultValue")
            }
            return PositionKeepingFragmentArgs(__evergreenStatusKey)
        }
    }
}
