/*
 * Carries the help dialog's only argument, the url, under the key "url". toBundle and
 * toSavedStateHandle write it, and the two factories read it back. There is no default value, so
 * reading throws IllegalArgumentException when the key is absent.
 */
package it.hype.app.ui.pisrecharge.helpdialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PisHelpFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        /**
         * Lets Java callers use it as a static PisHelpFragmentArgs.fromBundle.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PisHelpFragmentArgs {
            bundle.setClassLoader(PisHelpFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                // A key present with a null value is rejected like a missing one, but with its own
                // message.
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return PisHelpFragmentArgs(__url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PisHelpFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                // Same check for a saved state handle: present but null is rejected too.
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return PisHelpFragmentArgs(__url)
        }
    }
}
