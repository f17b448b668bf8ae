/*
 * Holds the single required titlePage navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle. Both writers store it under the key "titlePage", the same key both readers
 * look up. The readers reject a missing key or a null value with IllegalArgumentException, so an
 * instance built by them always has a non-null title.
 */
package it.hype.app.mvp.statistics.movementfromstats

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MovementFromStatsFragmentArgs(
    val titlePage: String
) : NavArgs {
    /**
     * Example: an instance with titlePage "Food" yields a Bundle whose "titlePage" string is
     * "Food", and fromBundle turns that back into an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("titlePage", this.titlePage)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("titlePage", this.titlePage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MovementFromStatsFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = MovementFromStatsFragmentArgs::class.java.classLoader
            val __titlePage : String?
            if (bundle.containsKey("titlePage")) {
                __titlePage = bundle.getString("titlePage")
                if (__titlePage == null) {
                    throw IllegalArgumentException("Argument \"titlePage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titlePage\" is missing and does not have an android:defaultValue")
            }
            return MovementFromStatsFragmentArgs(__titlePage)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MovementFromStatsFragmentArgs {
            // Uses the same key and the same two checks as fromBundle, without the class-loader
            // step.
            val __titlePage : String?
            if (savedStateHandle.contains("titlePage")) {
                __titlePage = savedStateHandle["titlePage"]
                if (__titlePage == null) {
                    throw IllegalArgumentException("Argument \"titlePage\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titlePage\" is missing and does not have an android:defaultValue")
            }
            return MovementFromStatsFragmentArgs(__titlePage)
        }
    }
}
