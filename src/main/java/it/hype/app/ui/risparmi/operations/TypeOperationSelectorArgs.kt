/*
 * Carries one required navigation argument, operationMenuUrl. It can be written to a Bundle or a
 * SavedStateHandle and read back from either. Both directions use the same string key, so the
 * to/from pairs round-trip the value. The factory methods reject a missing key or a null value
 * with IllegalArgumentException instead of building an instance.
 */
package it.hype.app.ui.risparmi.operations

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TypeOperationSelectorArgs(
    val operationMenuUrl: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key must match the one read in fromBundle, or the round trip fails as a missing
        // argument.
        result.putString("operationMenuUrl", this.operationMenuUrl)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("operationMenuUrl", this.operationMenuUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TypeOperationSelectorArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = TypeOperationSelectorArgs::class.java.classLoader
            val __operationMenuUrl : String?
            if (bundle.containsKey("operationMenuUrl")) {
                __operationMenuUrl = bundle.getString("operationMenuUrl")
                if (__operationMenuUrl == null) {
                    throw IllegalArgumentException("Argument \"operationMenuUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationMenuUrl\" is missing and does not have an android:defaultValue")
            }
            // The null check above lets the nullable local pass as the non-null String the
            // constructor needs.
            return TypeOperationSelectorArgs(__operationMenuUrl)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TypeOperationSelectorArgs {
            val __operationMenuUrl : String?
            if (savedStateHandle.contains("operationMenuUrl")) {
                __operationMenuUrl = savedStateHandle["operationMenuUrl"]
                if (__operationMenuUrl == null) {
                    throw IllegalArgumentException("Argument \"operationMenuUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"operationMenuUrl\" is missing and does not have an android:defaultValue")
            }
            // The key used here must match the one set in toSavedStateHandle.
            return TypeOperationSelectorArgs(__operationMenuUrl)
        }
    }
}
