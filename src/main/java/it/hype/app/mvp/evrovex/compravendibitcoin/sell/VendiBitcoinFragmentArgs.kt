/*
 * Carries the single navigation argument usaTutto for the sell screen, converting it to and from a
 * Bundle or a SavedStateHandle under the same key.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin.sell

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VendiBitcoinFragmentArgs(
    val usaTutto: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = Bundle().apply {
        putBoolean("usaTutto", this@VendiBitcoinFragmentArgs.usaTutto)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle() = SavedStateHandle().also {
        it["usaTutto"] = this@VendiBitcoinFragmentArgs.usaTutto
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VendiBitcoinFragmentArgs {
            bundle.classLoader = VendiBitcoinFragmentArgs::class.java.classLoader
            return VendiBitcoinFragmentArgs(
                usaTutto = if (bundle.containsKey("usaTutto")) bundle.getBoolean("usaTutto") else false
            )
        }

        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VendiBitcoinFragmentArgs {
            return VendiBitcoinFragmentArgs(
                usaTutto = if (savedStateHandle.contains("usaTutto")) {
                    savedStateHandle.get<Boolean>("usaTutto") ?:
                            throw IllegalArgumentException("Argument \"usaTutto\" of type boolean does not support null values")
                } else false
            )
        }
    }
}
