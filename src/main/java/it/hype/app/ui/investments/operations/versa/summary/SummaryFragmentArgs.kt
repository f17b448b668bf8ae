/*
 * Holds the summary screen's two navigation flags and converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys, so writers and readers must agree on "fromSaving"
 * and "firstDeposit". fromSaving is required on both read paths, and its absence makes them throw.
 * firstDeposit falls back to false when its key is absent. The paths differ on null: a Bundle read
 * yields a primitive boolean, while the handle may hold a null that is rejected.
 */
package it.hype.app.ui.investments.operations.versa.summary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Equality and copy cover both flags. firstDeposit defaults to false here as well as when a reader
 * finds its key missing.
 */
data class SummaryFragmentArgs(
    val fromSaving: Boolean,
    val firstDeposit: Boolean = false,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putBoolean("fromSaving", this@SummaryFragmentArgs.fromSaving)
        putBoolean("firstDeposit", this@SummaryFragmentArgs.firstDeposit)
    }
        
    
    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("fromSaving", this@SummaryFragmentArgs.fromSaving)
        set("firstDeposit", this@SummaryFragmentArgs.firstDeposit)
    }
        
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
            // Sets the loader the Bundle uses when unparcelling its contents; both values read
            // afterwards are primitives.
            bundle.setClassLoader(SummaryFragmentArgs::class.java.classLoader)
            val __fromSaving : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent required flag.
            if (bundle.containsKey("fromSaving")) {
                __fromSaving = bundle.getBoolean("fromSaving")
            } else {
                throw IllegalArgumentException("Required argument \"fromSaving\" is missing and does not have an android:defaultValue")
            }
            
            val __firstDeposit : Boolean 
            if (bundle.containsKey("firstDeposit")) {
                __firstDeposit = bundle.getBoolean("firstDeposit")
            } else {
                __firstDeposit = false
            }
            return SummaryFragmentArgs(__fromSaving, __firstDeposit)
        }
        
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SummaryFragmentArgs {
            val __fromSaving : Boolean?
            if (savedStateHandle.contains("fromSaving")) {
                __fromSaving = savedStateHandle["fromSaving"]
                // A handle can map a present key to null, so presence alone is not enough and a
                // null value is an error rather than the default.
                if (__fromSaving == null) {
                    throw IllegalArgumentException("Argument \"fromSaving\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromSaving\" is missing and does not have an android:defaultValue")
            }
            
            val __firstDeposit : Boolean?
            if (savedStateHandle.contains("firstDeposit")) {
                __firstDeposit = savedStateHandle["firstDeposit"]
                if (__firstDeposit == null) {
                    throw IllegalArgumentException("Argument \"firstDeposit\" of type boolean does not support null values")
                }
            } else {
                // Only a missing key gets the default. A handle holding firstDeposit mapped to
                // null throws above instead of yielding false.
                __firstDeposit = false
            }
            return SummaryFragmentArgs(__fromSaving, __firstDeposit)
        }
    }
        
}
