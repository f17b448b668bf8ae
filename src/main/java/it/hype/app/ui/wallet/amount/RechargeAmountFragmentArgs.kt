/*
 * Carries the single boolean navigation argument newCard for the recharge amount screen,
 * converting it to and from a Bundle or a SavedStateHandle under the same "newCard" key. Both
 * readers fall back to false when the key is missing, which matches the default in the
 * constructor.
 */
package it.hype.app.ui.wallet.amount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RechargeAmountFragmentArgs(
    val newCard: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("newCard", this@RechargeAmountFragmentArgs.newCard)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("newCard", this@RechargeAmountFragmentArgs.newCard)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RechargeAmountFragmentArgs {
            bundle.classLoader = RechargeAmountFragmentArgs::class.java.classLoader
            val __newCard: Boolean
            if (bundle.containsKey("newCard")) {
                __newCard = bundle.getBoolean("newCard")
            } else {
                __newCard = false
            }
            return RechargeAmountFragmentArgs(
                newCard = __newCard
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RechargeAmountFragmentArgs {
            val __newCard: Boolean?
            if (savedStateHandle.contains("newCard")) {
                // A SavedStateHandle can hold an explicit null under the key, which
                // Bundle.getBoolean never returns, so a present but null value is rejected here
                // instead of becoming false.
                __newCard = savedStateHandle["newCard"]
                if (__newCard == null) {
                    throw IllegalArgumentException("Argument \"newCard\" of type boolean does not support null values")
                }
            } else {
                __newCard = false
            }
            return RechargeAmountFragmentArgs(
                newCard = __newCard
            )
        }
    }
}
