/*
 * Carries two required strings, title and text, through navigation as a Bundle or a
 * SavedStateHandle, each stored under a key equal to its property name. The readers check title
 * before text and throw IllegalArgumentException at the first key that is absent or maps to null,
 * so input that lacks both reports only title. A pair written by toBundle and read by fromBundle
 * comes back equal, because data class equality compares both fields.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MoreInfoContestFragmentArgs(
    val title: String,
    val text: String
) : NavArgs {
    /**
     * These keys must match the ones fromBundle and fromSavedStateHandle look up. Renaming one
     * side alone makes reading throw as if the argument were missing.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("text", this.text)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("text", this.text)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MoreInfoContestFragmentArgs {
            bundle.setClassLoader(MoreInfoContestFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __text : String?
            if (bundle.containsKey("text")) {
                __text = bundle.getString("text")
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return MoreInfoContestFragmentArgs(__title, __text)
        }

        /**
         * Same checks in the same order as fromBundle, read from a SavedStateHandle with no class
         * loader step. Only the null-value messages differ: they lack the final period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MoreInfoContestFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __text : String?
            if (savedStateHandle.contains("text")) {
                __text = savedStateHandle["text"]
                if (__text == null) {
                    throw IllegalArgumentException("Argument \"text\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
            }
            return MoreInfoContestFragmentArgs(__title, __text)
        }
    }
}
