/*
 * Carries the single fromDeeplink navigation argument of RatingFragment to and from a Bundle or a
 * SavedStateHandle under the same key. In both read paths a missing key gives false, which is the
 * constructor default.
 */
package it.hype.app.mvp.creditboost.v2.rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RatingFragmentArgs(
    val fromDeeplink: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromDeeplink", this.fromDeeplink)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromDeeplink", this.fromDeeplink)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RatingFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(RatingFragmentArgs::class.java.classLoader)
            val __fromDeeplink : Boolean
            if (bundle.containsKey("fromDeeplink")) {
                __fromDeeplink = bundle.getBoolean("fromDeeplink")
            } else {
                __fromDeeplink = false
            }
            return RatingFragmentArgs(__fromDeeplink)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RatingFragmentArgs {
            val __fromDeeplink : Boolean?
            if (savedStateHandle.contains("fromDeeplink")) {
                __fromDeeplink = savedStateHandle["fromDeeplink"]
                // A key that is present but holds null is rejected with an exception. An absent
                // key gives false instead.
                if (__fromDeeplink == null) {
                    throw IllegalArgumentException("Argument \"fromDeeplink\" of type boolean does not support null values")
                }
            } else {
                __fromDeeplink = false
            }
            return RatingFragmentArgs(__fromDeeplink)
        }
    }
}
