/*
 * Holds the required insoluto Float passed to the insoluti screen and converts it to and from a
 * Bundle or a SavedStateHandle. Every conversion uses the same "insoluto" key. No default exists,
 * so both factories throw IllegalArgumentException when the key is absent.
 */
package it.hype.app.ui.chiusuraconto.insoluti

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InsolutiFragmentArgs(
    val insoluto: Float
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key has to match the key that fromBundle reads, or a round trip would throw.
        result.putFloat("insoluto", this.insoluto)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["insoluto"] = this.insoluto
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InsolutiFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = InsolutiFragmentArgs::class.java.classLoader
            val __insoluto : Float
            if (bundle.containsKey("insoluto")) {
                // The value is read only after containsKey succeeds, because getFloat returns 0
                // for a missing key, and that would hide the absence.
                __insoluto = bundle.getFloat("insoluto")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"insoluto\" is missing and does not have an android:defaultValue"
                    )
            }
            return InsolutiFragmentArgs(__insoluto)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InsolutiFragmentArgs {
            val __insoluto : Float?
            if (savedStateHandle.contains("insoluto")) {
                __insoluto = savedStateHandle["insoluto"]
                // Unlike a Bundle float, a SavedStateHandle can hold null under the key, so a
                // stored null is rejected here instead of being read as a number.
                if (__insoluto == null) {
                    throw IllegalArgumentException(
                        "Argument \"insoluto\" of type float does not support null values"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"insoluto\" is missing and does not have an android:defaultValue"
                )
            }
            // After the null check, the value is smart-cast to Float.
            return InsolutiFragmentArgs(__insoluto)
        }
    }
}
