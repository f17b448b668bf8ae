/*
 * Carries the one required path argument of ListInvited and converts it to and from a Bundle or a
 * SavedStateHandle. Both readers throw IllegalArgumentException when the key is absent or holds
 * null, so every instance has a non-null path.
 */
package it.hype.app.ui.mgm.rewards.inviti

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of [ListInvited].
 */
data class ListInvitedArgs(val path: String) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListInvitedArgs {
            // Set before reading so the bundle unparcels its values with this class's loader.
            bundle.setClassLoader(ListInvitedArgs::class.java.classLoader)
            val __path : String?
            if (bundle.containsKey("path")) {
                // getString also yields null when the key holds a non-String value, which is
                // rejected the same way.
                __path = bundle.getString("path")
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            return ListInvitedArgs(__path)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ListInvitedArgs {
            val __path : String?
            if (savedStateHandle.contains("path")) {
                __path = savedStateHandle["path"]
                if (__path == null) {
                    throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
            }
            return ListInvitedArgs(__path)
        }
    }
    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Written under the same key the readers expect, so fromBundle(toBundle()) gives back an
        // equal instance.
        __result.putString("path", this.path)
        return __result
    }
    @Suppress("CanBeVal", "LocalVariableName")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // Uses the same key as fromSavedStateHandle, so the two round-trip.
        __result["path"] = this.path
        return __result
    }
}
