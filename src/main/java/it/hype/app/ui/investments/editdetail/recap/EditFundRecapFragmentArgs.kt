/*
 * Holds the single boolean navigation argument isEdit and converts it to and from a Bundle or a
 * SavedStateHandle, always under the key "isEdit". Writers store the current value, and readers
 * rebuild the arguments from what they find. Both readers fall back to false when the key is
 * absent.
 */
package it.hype.app.ui.investments.editdetail.recap

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditFundRecapFragmentArgs(
    val isEdit: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isEdit", this.isEdit)
        return result
    }

    /**
     * Stores the flag under the same key that fromSavedStateHandle reads back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isEdit", this.isEdit)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFundRecapFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = EditFundRecapFragmentArgs::class.java.classLoader
            val __isEdit : Boolean
            // An absent key gives the same false default as the constructor.
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            return EditFundRecapFragmentArgs(
                    __isEdit
                    )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditFundRecapFragmentArgs {
            val __isEdit : Boolean?
            if (savedStateHandle.contains("isEdit")) {
                __isEdit = savedStateHandle["isEdit"]
                // A key that is present but mapped to null is rejected with an exception, whereas
                // an absent key is defaulted to false.
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
                }
            } else {
                __isEdit = false
            }
            return EditFundRecapFragmentArgs(
                    __isEdit
                    )
        }
    }
}
