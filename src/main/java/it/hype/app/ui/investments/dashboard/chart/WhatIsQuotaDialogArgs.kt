/*
 * Holds the title and description for a dialog and moves them through a Bundle or a
 * SavedStateHandle. Both values are required. Each reader throws IllegalArgumentException when a
 * key is missing or maps to null. Title is checked before description, so a source lacking both
 * reports the title. The writers and readers share the two key strings, which must change
 * together.
 */
package it.hype.app.ui.investments.dashboard.chart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Neither field has a default, so every navigation to the dialog must supply both.
 */
data class WhatIsQuotaDialogArgs(
    val title: String,
    val description: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhatIsQuotaDialogArgs {
            // The class loader is set before any read, so that values unparcelled from the bundle
            // resolve against this app's classes.
            bundle.setClassLoader(WhatIsQuotaDialogArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, and both cases end in the non-null error below.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Description is read only after title has passed, so a bad title throws before the
            // description is looked at.
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return WhatIsQuotaDialogArgs(__title, __description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WhatIsQuotaDialogArgs {
            // contains separates an absent key from a stored null, and the two cases give
            // different messages.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __description : String?
            if (savedStateHandle.contains("description")) {
                // As with title, a null here throws rather than falling back, since neither
                // argument has a default value.
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            return WhatIsQuotaDialogArgs(__title, __description)
        }
    }
}
