/*
 * Holds the single required "id" string for the chart screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "id". Both factory methods reject a missing key or a stored
 * null with IllegalArgumentException, so every instance they return holds a non-null id.
 */
package it.hype.app.ui.investments.dashboard.chart

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChartInvestmentFragmentArgs(
    val id: String
) : NavArgs {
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
        fun fromBundle(bundle: Bundle): ChartInvestmentFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.setClassLoader(ChartInvestmentFragmentArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // A key that is present but mapped to null is rejected separately from a missing
                // key, each with its own message.
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ChartInvestmentFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChartInvestmentFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                // Same two-step check as fromBundle: key presence first, then a non-null value.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return ChartInvestmentFragmentArgs(__id)
        }
    }
}
