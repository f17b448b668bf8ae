/*
 * Holds the single navigation argument isEdit for the periodic-fund screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "isEdit". Both readers fall back to false when
 * the key is absent, which matches the constructor default. Writers and readers must use the same
 * key string.
 */
package it.hype.app.ui.investments.editdetail.periodicfund

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PeriodicFundFragmentArgs(
    val isEdit: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isEdit", this.isEdit)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isEdit", this.isEdit)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PeriodicFundFragmentArgs {
            // The class loader is set on the bundle before its values are read.
            bundle.classLoader = PeriodicFundFragmentArgs::class.java.classLoader
            val __isEdit : Boolean
            // The explicit check gives the same result as getBoolean's own false default, and it
            // mirrors the SavedStateHandle path.
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return PeriodicFundFragmentArgs(__isEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PeriodicFundFragmentArgs {
            val __isEdit : Boolean?
            if (savedStateHandle.contains("isEdit")) {
                __isEdit = savedStateHandle["isEdit"]
                // A key that is present but mapped to null is rejected, while an absent key
                // defaults to false.
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
                }
            } else {
                __isEdit = false
            }
            return PeriodicFundFragmentArgs(__isEdit)
        }
    }
}
