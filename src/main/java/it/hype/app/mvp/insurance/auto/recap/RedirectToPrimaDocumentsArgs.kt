/*
 * Carries one required link string between navigation destinations, converting it to and from a
 * Bundle or a SavedStateHandle under the "link" key. Each from method throws
 * IllegalArgumentException for a missing key or a null value, so every constructed instance holds
 * a non-null link.
 */
package it.hype.app.mvp.insurance.auto.recap

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RedirectToPrimaDocumentsArgs(
    val link: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("link", this.link)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("link", this.link)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RedirectToPrimaDocumentsArgs {
            // The class loader is set on the bundle before it is read, so values are resolved
            // against this class's loader.
            bundle.setClassLoader(RedirectToPrimaDocumentsArgs::class.java.classLoader)
            val _link : String?
            if (bundle.containsKey("link")) {
                _link = bundle.getString("link")
                if (_link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return RedirectToPrimaDocumentsArgs(_link)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RedirectToPrimaDocumentsArgs {
            val _link : String?
            if (savedStateHandle.contains("link")) {
                // Reads the same key that toSavedStateHandle writes, so the two round-trip.
                _link = savedStateHandle["link"]
                if (_link == null) {
                    throw IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue")
            }
            return RedirectToPrimaDocumentsArgs(_link)
        }
    }
}
