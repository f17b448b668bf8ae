/*
 * Carries one boolean navigation argument, "logged", and converts it to and from a Bundle or a
 * SavedStateHandle under that same key. Each reader falls back to false when the key is absent,
 * which matches the constructor default, so a round trip through either form keeps the value.
 */
package it.hype.app.ui.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The MainFragmentArgs class.
 */
data class MainFragmentArgs(
    val logged: Boolean = false,
) : NavArgs {

    /**
     * @return Bundle
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("logged", logged)
        return result
    }

    /**
     * @return SavedStateHandle
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The key must match the one read by fromSavedStateHandle, or the value falls back to
        // false.
        result["logged"] = logged
        return result
    }

    companion object {

        /**
         * @return MainFragmentArgs
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // Set before any read so values in the bundle are resolved with this class's loader.
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            val __logged: Boolean
            // Checked first so that an absent key gives the default false.
            if (bundle.containsKey("logged")) {
                __logged = bundle.getBoolean("logged")
            } else {
                __logged = false
            }
            return MainFragmentArgs(__logged)
        }

        /**
         * @return MainFragmentArgs
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
            val __logged: Boolean?
            if (savedStateHandle.contains("logged")) {
                __logged = savedStateHandle["logged"]
                // A key that is present but null is rejected with an exception, so only a missing
                // key falls back to false.
                if (__logged == null) {
                    throw IllegalArgumentException("Argument \"logged\" of type boolean does not support null values")
                }
            } else {
                __logged = false
            }
            return MainFragmentArgs(__logged)
        }
    }
}
