/*
 * Carries one boolean navigation argument, "insoluti", to and from a Bundle or a SavedStateHandle.
 * Both readers fall back to false when the key is absent, so a destination opened without the
 * argument sees false.
 */
package it.hype.app.ui.chiusuraconto.requisiti

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RequisitiFragmentArgs(
    val insoluti: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("insoluti", this.insoluti)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("insoluti", this.insoluti)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequisitiFragmentArgs {
            bundle.setClassLoader(RequisitiFragmentArgs::class.java.classLoader)
            val __insoluti : Boolean
            // getBoolean would also give false for a missing key, but the explicit check keeps the
            // default in one visible place.
            if (bundle.containsKey("insoluti")) {
                __insoluti = bundle.getBoolean("insoluti")
            } else {
                __insoluti = false
            }
            return RequisitiFragmentArgs(__insoluti)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequisitiFragmentArgs {
            val __insoluti : Boolean?
            if (savedStateHandle.contains("insoluti")) {
                __insoluti = savedStateHandle["insoluti"]
                // A key that is present but mapped to null is rejected with an exception, unlike a
                // missing key, which becomes false.
                if (__insoluti == null) {
                    throw IllegalArgumentException("Argument \"insoluti\" of type boolean does not support null values")
                }
            } else {
                __insoluti = false
            }
            return RequisitiFragmentArgs(__insoluti)
        }
    }
}
