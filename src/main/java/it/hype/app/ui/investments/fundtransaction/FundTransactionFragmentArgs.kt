/*
 * Holds the fund transaction screen's single non-null string id and converts it to and from a
 * Bundle or a SavedStateHandle. Both companion readers throw IllegalArgumentException if the key
 * is missing or if it maps to null, so a returned instance always has a real id.
 */
package it.hype.app.ui.investments.fundtransaction

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FundTransactionFragmentArgs(
    val id: String,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("id", id)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("id", id)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FundTransactionFragmentArgs {
            bundle.classLoader = FundTransactionFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            // containsKey is true for a key mapped to null, so this second check is what enforces
            // the non-null id property.
            if (__id == null) {
                throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            }
            return FundTransactionFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FundTransactionFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                // The check sits inside the present branch, so __id is smart-cast to String by the
                // time it reaches the constructor.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return FundTransactionFragmentArgs(__id)
        }
    }
}
