/*
 * Holds the required, non-null "disclaimer_url" string for the save-device screen. It writes the
 * string to a Bundle or a SavedStateHandle under that key, and the companion factories read it
 * back. Both readers throw IllegalArgumentException when the key is missing or maps to null, so
 * every instance they return holds a non-null string.
 */
package it.hype.app.ui.login.association

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SaveDeviceFragmentArgs(
    val disclaimerUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("disclaimer_url", this.disclaimerUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("disclaimer_url", this.disclaimerUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SaveDeviceFragmentArgs {
            bundle.classLoader = SaveDeviceFragmentArgs::class.java.classLoader
            // Declared nullable because getString can return null even when the key exists; the
            // check below rejects that case and smart-casts the value for the constructor.
            val __disclaimerUrl : String?
            if (bundle.containsKey("disclaimer_url")) {
                __disclaimerUrl = bundle.getString("disclaimer_url")
                // Without this check a null would reach the non-null constructor parameter and
                // fail with a less specific error.
                if (__disclaimerUrl == null) {
                    throw IllegalArgumentException("Argument \"disclaimer_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disclaimer_url\" is missing and does not have an android:defaultValue")
            }
            return SaveDeviceFragmentArgs(__disclaimerUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SaveDeviceFragmentArgs {
            // The same rules as fromBundle, except that no class loader is set before the handle
            // is read.
            val __disclaimerUrl : String?
            if (savedStateHandle.contains("disclaimer_url")) {
                __disclaimerUrl = savedStateHandle["disclaimer_url"]
                if (__disclaimerUrl == null) {
                    throw IllegalArgumentException("Argument \"disclaimer_url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"disclaimer_url\" is missing and does not have an android:defaultValue")
            }
            return SaveDeviceFragmentArgs(__disclaimerUrl)
        }
    }
}
