/*
 * Carries one required string, message, through navigation as a Bundle or a SavedStateHandle,
 * stored under the key "message". The fromBundle and fromSavedStateHandle readers throw
 * IllegalArgumentException when that key is absent or maps to null, so every instance they build
 * has a non-null message. A round trip, such as message "x" through toBundle and then fromBundle,
 * gives an equal instance, because data class equality compares message.
 */
package it.hype.app.ui.login.strong

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountBlockedFragmentArgs(
    val message: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("message", this.message)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountBlockedFragmentArgs {
            bundle.setClassLoader(AccountBlockedFragmentArgs::class.java.classLoader)
            // Two failures are told apart, each with its own IllegalArgumentException text: the
            // key is present but maps to null, or the key is absent. Neither case returns an
            // instance.
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return AccountBlockedFragmentArgs(__message)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountBlockedFragmentArgs {
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
            }
            return AccountBlockedFragmentArgs(__message)
        }
    }
}
