/*
 * Carries the single required boolean navigation argument "from_alias" for the associate-device
 * screen and converts it to and from a Bundle or a SavedStateHandle under that same key. The to*
 * methods write the key, and the from* factories read it back. Because the argument has no
 * default, both factories throw IllegalArgumentException when the key is absent.
 */
package it.hype.app.ui.profile.associatedevice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AssociateDeviceFragmentArgs(
    val fromAlias: Boolean
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("from_alias", this.fromAlias)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("from_alias", this.fromAlias)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssociateDeviceFragmentArgs {
            bundle.setClassLoader(AssociateDeviceFragmentArgs::class.java.classLoader)
            val __fromAlias : Boolean
            // A missing key is an error rather than false, so every caller that navigates here
            // must supply the flag.
            if (bundle.containsKey("from_alias")) {
                __fromAlias = bundle.getBoolean("from_alias")
            } else {
                throw IllegalArgumentException("Required argument \"from_alias\" is missing and does not have an android:defaultValue")
            }
            return AssociateDeviceFragmentArgs(__fromAlias)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AssociateDeviceFragmentArgs {
            val __fromAlias : Boolean?
            if (savedStateHandle.contains("from_alias")) {
                // The handle stores untyped values, so the read is typed as nullable and checked
                // before building the non-null property.
                __fromAlias = savedStateHandle["from_alias"]
                // A key present with a null value is rejected separately from a missing key, with
                // its own message.
                if (__fromAlias == null) {
                    throw IllegalArgumentException("Argument \"from_alias\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"from_alias\" is missing and does not have an android:defaultValue")
            }
            return AssociateDeviceFragmentArgs(__fromAlias)
        }
    }
}
