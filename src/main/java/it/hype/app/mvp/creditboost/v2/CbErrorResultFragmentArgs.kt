/*
 * Holds the three required strings for the credit boost error result screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys bodyText, titleText and buttonText.
 * toBundle and toSavedStateHandle produce the form that navigation carries. fromBundle and
 * fromSavedStateHandle read that form back and throw IllegalArgumentException when a key is absent
 * or holds null, so an instance built by them has all three values. CbErrorResultFragment reads
 * the same keys straight from its arguments rather than through this class.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The factories below pass values by position in this order (body, title, button), so reordering
 * the parameters would silently swap the texts.
 */
data class CbErrorResultFragmentArgs(
    val bodyText: String,
    val titleText: String,
    val buttonText: String
) : NavArgs {
    /**
     * These keys must match the ones used by the readers below and by CbErrorResultFragment. With
     * a mismatched key, that fragment shows a null text or an empty label.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("bodyText", this.bodyText)
        result.putString("titleText", this.titleText)
        result.putString("buttonText", this.buttonText)
        return result
    }

    /**
     * Writes the same keys into a new handle, so fromSavedStateHandle gets the values back
     * unchanged.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["bodyText"] = this.bodyText
        result["titleText"] = this.titleText
        result["buttonText"] = this.buttonText
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CbErrorResultFragmentArgs {
            // Sets this class's loader on the bundle before any read, so unparcelling its contents
            // does not rely on the default loader.
            bundle.classLoader = CbErrorResultFragmentArgs::class.java.classLoader
            // Each key gets two checks: containsKey tells an absent key from one stored as null,
            // and both cases throw because there is no default. For example, a bundle holding only
            // titleText and buttonText fails on bodyText before the others are read.
            val __bodyText : String?
            if (bundle.containsKey("bodyText")) {
                __bodyText = bundle.getString("bodyText")
                if (__bodyText == null) {
                    throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
            }
            val __titleText : String?
            if (bundle.containsKey("titleText")) {
                __titleText = bundle.getString("titleText")
                if (__titleText == null) {
                    throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (bundle.containsKey("buttonText")) {
                __buttonText = bundle.getString("buttonText")
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            // All three are non-null here, because every null or missing path above has already
            // thrown.
            return CbErrorResultFragmentArgs(__bodyText, __titleText, __buttonText)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CbErrorResultFragmentArgs {
            // Mirrors fromBundle against the handle: contains separates a missing key from a
            // stored null, and both cases throw with the same messages apart from the trailing
            // period.
            val __bodyText : String?
            if (savedStateHandle.contains("bodyText")) {
                __bodyText = savedStateHandle["bodyText"]
                if (__bodyText == null) {
                    throw IllegalArgumentException("Argument \"bodyText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bodyText\" is missing and does not have an android:defaultValue")
            }
            val __titleText : String?
            if (savedStateHandle.contains("titleText")) {
                __titleText = savedStateHandle["titleText"]
                if (__titleText == null) {
                    throw IllegalArgumentException("Argument \"titleText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"titleText\" is missing and does not have an android:defaultValue")
            }
            val __buttonText : String?
            if (savedStateHandle.contains("buttonText")) {
                __buttonText = savedStateHandle["buttonText"]
                if (__buttonText == null) {
                    throw IllegalArgumentException("Argument \"buttonText\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"buttonText\" is missing and does not have an android:defaultValue")
            }
            // Same positional order as the constructor: body, title, button.
            return CbErrorResultFragmentArgs(__bodyText, __titleText, __buttonText)
        }
    }
}
