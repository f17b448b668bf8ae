/*
 * Holds the single forceQar navigation argument, defaulting to false, and converts it to and from
 * a Bundle or a SavedStateHandle under the key "forceQar".
 */
package it.hype.app.mvp.qar

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DisclaimerPageQarArgs(
    val forceQar: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("forceQar", this.forceQar)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("forceQar", this.forceQar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisclaimerPageQarArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = DisclaimerPageQarArgs::class.java.classLoader
            val __forceQar : Boolean
            // A missing key yields false; for example, an empty bundle gives forceQar = false.
            if (bundle.containsKey("forceQar")) {
                __forceQar = bundle.getBoolean("forceQar")
            } else {
                __forceQar = false
            }
            return DisclaimerPageQarArgs(__forceQar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            DisclaimerPageQarArgs {
            val __forceQar : Boolean?
            if (savedStateHandle.contains("forceQar")) {
                __forceQar = savedStateHandle["forceQar"]
                // Unlike the bundle path, a present key holding null is rejected with
                // IllegalArgumentException, while a missing key still gives false.
                if (__forceQar == null) {
                    throw IllegalArgumentException(
                        "Argument \"forceQar\" of type boolean does not support null values")
                }
            } else {
                __forceQar = false
            }
            return DisclaimerPageQarArgs(__forceQar)
        }
    }
}
