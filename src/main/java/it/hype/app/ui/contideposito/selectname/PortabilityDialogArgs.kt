/*
 * Holds the two strings the portability dialog needs and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "title" and "body". Writing accepts any values, but reading is
 * strict: each read method throws IllegalArgumentException when a key is absent or maps to null,
 * with a different message for each case. The key strings are the only link between writer and
 * reader, so renaming them on one side breaks the round trip.
 */
package it.hype.app.ui.contideposito.selectname

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PortabilityDialogArgs(
    val title: String,
    val body: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["body"] = this.body
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PortabilityDialogArgs {
            // Set before any read so that values in the bundle are unparcelled with this app's
            // class loader.
            bundle.classLoader = PortabilityDialogArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (bundle.containsKey("body")) {
                __body = bundle.getString("body")
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            return PortabilityDialogArgs(__title, __body)
        }

        /**
         * Applies the same checks as fromBundle but skips the class loader step, since the handle
         * holds the values as objects.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PortabilityDialogArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __body : String?
            if (savedStateHandle.contains("body")) {
                __body = savedStateHandle["body"]
                if (__body == null) {
                    throw IllegalArgumentException("Argument \"body\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"body\" is missing and does not have an android:defaultValue")
            }
            return PortabilityDialogArgs(__title, __body)
        }
    }
}
