/*
 * Holds the dialog's two nullable string arguments and converts them to and from a Bundle or a
 * SavedStateHandle. toBundle and toSavedStateHandle always write both keys. Both companion readers
 * require both keys to be present but accept null values, and throw IllegalArgumentException when
 * a key is absent.
 */
package it.hype.app.ui.investments.entrypoint

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PartnerPresentationDialogArgs(
    val title: String?,
    val description: String?,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("description", description)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("title", title)
        set("description", description)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartnerPresentationDialogArgs {
            // Sets the class loader so the bundle's contents are unparcelled with this app's
            // classes.
            bundle.classLoader = PartnerPresentationDialogArgs::class.java.classLoader
            // Only the key's presence is checked, not its value: a bundle with "title" mapped to
            // null gives a null title, while a bundle without the key throws.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return PartnerPresentationDialogArgs(__title, __description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PartnerPresentationDialogArgs {
            // Follows the same presence rule as fromBundle, but reads from the handle's map, so
            // there is no class-loader step.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return PartnerPresentationDialogArgs(__title, __description)
        }
    }
}
