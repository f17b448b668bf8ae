/*
 * Converts the single fromRecharge navigation flag between this typed value and a Bundle or
 * SavedStateHandle, both under the key "fromRecharge". The writing and reading methods must agree
 * on that key, and an absent key reads back as false.
 */
package it.hype.app.mvp.profile.bankaccount

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class BankAccountCoordFragmentArgs(val fromRecharge: Boolean = false) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromRecharge", this.fromRecharge)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromRecharge", this.fromRecharge)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BankAccountCoordFragmentArgs {
            bundle.classLoader = BankAccountCoordFragmentArgs::class.java.classLoader
            val _fromRecharge: Boolean
            // A missing key falls back to the constructor default, so an empty Bundle gives
            // fromRecharge = false.
            _fromRecharge = if (bundle.containsKey("fromRecharge")) {
                bundle.getBoolean("fromRecharge")
            } else {
                false
            }
            return BankAccountCoordFragmentArgs(_fromRecharge)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BankAccountCoordFragmentArgs {
            val _fromRecharge: Boolean
            _fromRecharge = if (savedStateHandle.contains("fromRecharge")) {
                // Unlike the Bundle path, a key that is present but holds null is rejected with
                // IllegalArgumentException instead of defaulting to false.
                savedStateHandle.get<Boolean>("fromRecharge") ?:
                throw IllegalArgumentException("Argument \"fromRecharge\" of type boolean does not support null values")
            } else {
                false
            }
            return BankAccountCoordFragmentArgs(_fromRecharge)
        }
    }
}
