/*
 * Carries two nullable strings, title and description, into a bottom dialog and moves them in and
 * out of a Bundle or a SavedStateHandle under the keys "title" and "description". Each writer
 * pairs with a reader: toBundle with fromBundle, and toSavedStateHandle with fromSavedStateHandle.
 * Both readers require each key to be present, but they accept a null value stored under it.
 */
package it.hype.app.ui.investments.dashboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InfoInvFeeBottomDialogArgs(
    val title: String?,
    val description: String?
) : NavArgs {
    @Suppress("CheckResult")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // putString also stores a null title under its key, so fromBundle later reads it back as
        // null instead of throwing.
        __result.putString("title", this.title)
        __result.putString("description", this.description)
        return __result
    }

    @Suppress("CheckResult")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["title"] = this.title
        __result["description"] = this.description
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InfoInvFeeBottomDialogArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(InfoInvFeeBottomDialogArgs::class.java.classLoader)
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
            return InfoInvFeeBottomDialogArgs(__title, __description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle):
                InfoInvFeeBottomDialogArgs {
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
            return InfoInvFeeBottomDialogArgs(__title, __description)
        }
    }
}
