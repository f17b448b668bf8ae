/*
 * Carries the optional title argument for the change-title screen and converts it to and from a
 * Bundle or a SavedStateHandle, both keyed by "title". A missing key yields an empty string, while
 * a key that is present but holds null yields null.
 */
package it.hype.app.ui.investments.editdetail.changetitle

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChangeTitleFragmentArgs(
    val title: String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeTitleFragmentArgs {
            // Sets the class loader before any lookup, so the bundle unmarshals its values with
            // this app's classes.
            bundle.setClassLoader(ChangeTitleFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = ""
            }
            return ChangeTitleFragmentArgs(__title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChangeTitleFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = ""
            }
            return ChangeTitleFragmentArgs(__title)
        }
    }
}
