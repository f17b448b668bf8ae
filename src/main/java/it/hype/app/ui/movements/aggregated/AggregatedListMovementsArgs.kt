/*
 * Carries one required integer array under the key "accounts" between navigation destinations,
 * converting it to and from a Bundle or a SavedStateHandle. The two to-methods write the array
 * under that key. The companion's from-methods read it back and throw IllegalArgumentException
 * when the key is missing or the value is null, so any instance they build holds a non-null array.
 */
package it.hype.app.ui.movements.aggregated

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AggregatedListMovementsArgs(
    val accounts: IntArray
) : NavArgs {
    
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putIntArray("accounts", this.accounts)
        return result
    }
    
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("accounts", this.accounts)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AggregatedListMovementsArgs {
            // The bundle's class loader is set before any read, so classes stored in the bundle
            // can be resolved when it is unparceled.
            bundle.setClassLoader(AggregatedListMovementsArgs::class.java.getClassLoader())
            val __accounts : IntArray?
            if (bundle.containsKey("accounts")) {
                __accounts = bundle.getIntArray("accounts")
                if (__accounts == null) {
                    throw IllegalArgumentException("Argument \"accounts\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accounts\" is missing and does not have an android:defaultValue")
            }
            return AggregatedListMovementsArgs(__accounts)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AggregatedListMovementsArgs {
            // Unlike fromBundle, this path sets no class loader and reads the value straight from
            // the handle under the same key.
            val __accounts : IntArray?
            if (savedStateHandle.contains("accounts")) {
                __accounts = savedStateHandle["accounts"]
                if (__accounts == null) {
                    throw IllegalArgumentException("Argument \"accounts\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accounts\" is missing and does not have an android:defaultValue")
            }
            return AggregatedListMovementsArgs(__accounts)
        }
    }
}
