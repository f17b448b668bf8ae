/*
 * Carries the single fromDeeplink flag between navigation destinations, writing it to and reading
 * it from a Bundle or a SavedStateHandle under the same key. Both readers fall back to false when
 * the key is absent, so a caller that passes nothing gets the same value as the constructor
 * default.
 */
package it.hype.app.ui.statistiche.wt

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StatisticheWalkThroughArgs(
    val fromDeeplink: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("fromDeeplink", this.fromDeeplink)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("fromDeeplink", this.fromDeeplink)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatisticheWalkThroughArgs {
            // Sets the class loader before any read, so the bundle unparcels its contents with
            // this app's classes.
            bundle.classLoader = StatisticheWalkThroughArgs::class.java.classLoader
            val __fromDeeplink : Boolean
            // An absent key yields false, the same default the constructor uses.
            if (bundle.containsKey("fromDeeplink")) {
                __fromDeeplink = bundle.getBoolean("fromDeeplink")
            } else {
                __fromDeeplink = false
            }
            return StatisticheWalkThroughArgs(__fromDeeplink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StatisticheWalkThroughArgs {
            val __fromDeeplink : Boolean?
            if (savedStateHandle.contains("fromDeeplink")) {
                __fromDeeplink = savedStateHandle["fromDeeplink"]
                // A key that is present but null is rejected, not defaulted: only a missing key
                // maps to false.
                if (__fromDeeplink == null) {
                    throw IllegalArgumentException("Argument \"fromDeeplink\" of type boolean does not support null values")
                }
            } else {
                __fromDeeplink = false
            }
            return StatisticheWalkThroughArgs(__fromDeeplink)
        }
    }
}
