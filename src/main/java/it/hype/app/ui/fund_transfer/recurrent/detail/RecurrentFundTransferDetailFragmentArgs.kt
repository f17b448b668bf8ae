/*
 * Carries the recurrent transfer detail screen's one required argument, the string id, stored
 * under the key "id" in a Bundle or a SavedStateHandle. Each reader throws
 * IllegalArgumentException if the key is missing or holds null, with a different message for each
 * case.
 */
package it.hype.app.ui.fund_transfer.recurrent.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RecurrentFundTransferDetailFragmentArgs(
    val id: String
) : NavArgs {
    /**
     * Writes under the same "id" key that fromBundle reads, so the two must change together.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RecurrentFundTransferDetailFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.setClassLoader(RecurrentFundTransferDetailFragmentArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return RecurrentFundTransferDetailFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecurrentFundTransferDetailFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                // The stored value is read as a String? and checked for null below.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return RecurrentFundTransferDetailFragmentArgs(__id)
        }
    }
}
