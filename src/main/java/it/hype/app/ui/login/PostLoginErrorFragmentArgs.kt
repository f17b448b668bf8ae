/*
 * Holds the two navigation arguments of the post-login error fragment and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "errorMessage" and "errorType". Either value
 * may be null, but both keys are required. The from-methods throw IllegalArgumentException when a
 * key is absent, and give a null field when the key is present but maps to null.
 */
package it.hype.app.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostLoginErrorFragmentArgs(
    val errorMessage: String?,
    val errorType: String?,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when the value is null, so fromBundle still finds it. For
        // example, errorMessage = null is stored as key "errorMessage" with value null,
        // containsKey returns true, getString returns null, and the round trip keeps null.
        result.putString("errorMessage", this.errorMessage)
        result.putString("errorType", this.errorType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["errorMessage"] = this.errorMessage
        result["errorType"] = this.errorType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostLoginErrorFragmentArgs {
            // The class loader is set before any value is read, so the bundle unparcels its
            // contents with this class's loader.
            bundle.classLoader = PostLoginErrorFragmentArgs::class.java.classLoader
            val __errorMessage : String?
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage")
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val __errorType : String?
            if (bundle.containsKey("errorType")) {
                __errorType = bundle.getString("errorType")
            } else {
                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
            }
            return PostLoginErrorFragmentArgs(__errorMessage, __errorType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostLoginErrorFragmentArgs {
            val __errorMessage : String?
            if (savedStateHandle.contains("errorMessage")) {
                __errorMessage = savedStateHandle["errorMessage"]
            } else {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val __errorType : String?
            if (savedStateHandle.contains("errorType")) {
                __errorType = savedStateHandle["errorType"]
            } else {
                throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
            }
            return PostLoginErrorFragmentArgs(__errorMessage, __errorType)
        }
    }
}
