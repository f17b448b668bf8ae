/*
 * Holds the choose-bank screen's showOther navigation flag and converts it to and from a Bundle or
 * a SavedStateHandle under the key showOther. Both readers fall back to false when the key is
 * absent, which matches the constructor default.
 */
package it.hype.app.ui.mmh.choosebank

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MmhChooseBankFragmentArgs(
    val showOther: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Writes under the same key that fromBundle reads, so a true value written here reads back
        // as true.
        result.putBoolean("showOther", this.showOther)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("showOther", this.showOther)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MmhChooseBankFragmentArgs {
            bundle.classLoader = MmhChooseBankFragmentArgs::class.java.classLoader
            val __showOther: Boolean
            // An absent key yields false, so an empty Bundle gives showOther = false.
            if (bundle.containsKey("showOther")) {
                __showOther = bundle.getBoolean("showOther")
            } else {
                __showOther = false
            }
            return MmhChooseBankFragmentArgs(__showOther)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MmhChooseBankFragmentArgs {
            val __showOther: Boolean?
            if (savedStateHandle.contains("showOther")) {
                __showOther = savedStateHandle["showOther"]
                // A key that is present but holds null is rejected instead of defaulting, because
                // the field is a non-nullable Boolean.
                if (__showOther == null) {
                    throw IllegalArgumentException("Argument \"showOther\" of type boolean does not support null values")
                }
            } else {
                __showOther = false
            }
            return MmhChooseBankFragmentArgs(__showOther)
        }
    }
}
