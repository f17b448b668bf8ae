/*
 * Holds the required fastquote_link navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under that key. Both readers throw IllegalArgumentException for a missing key
 * or a null value, so any instance they return carries a non-null link.
 */
package it.hype.app.mvp.insurance.auto.fastquote.userdata

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserDataArgs(
    val fastquoteLink: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("fastquote_link", this.fastquoteLink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fastquote_link", this.fastquoteLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserDataArgs {
            // Sets the class loader so that values stored in the Bundle are unmarshalled with the
            // app's classes.
            bundle.classLoader = UserDataArgs::class.java.classLoader
            val __fastquoteLink: String
            if (bundle.containsKey("fastquote_link")) {
                // A key that is present but mapped to null is told apart from an absent key, and
                // each case has its own message.
                __fastquoteLink = bundle.getString("fastquote_link")
                    ?: throw IllegalArgumentException("Argument \"fastquote_link\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"fastquote_link\" is missing and does not have an android:defaultValue")
            }
            return UserDataArgs(__fastquoteLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserDataArgs {
            val __fastquoteLink: String?
            if (savedStateHandle.contains("fastquote_link")) {
                __fastquoteLink = savedStateHandle["fastquote_link"]
                if (__fastquoteLink == null) {
                    throw IllegalArgumentException("Argument \"fastquote_link\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fastquote_link\" is missing and does not have an android:defaultValue")
            }
            // The null check above guarantees the value is non-null here.
            return UserDataArgs(__fastquoteLink)
        }
    }
}
