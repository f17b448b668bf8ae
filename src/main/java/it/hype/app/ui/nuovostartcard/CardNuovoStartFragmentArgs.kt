/*
 * Converts the single boolean navigation argument refreshCardInfo between a typed data class and a
 * Bundle or SavedStateHandle. The two writers and the two readers all use the same key string, so
 * renaming it means changing all four places. When the key is absent, both readers fall back to
 * false, matching the constructor default.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Class CardNuovoStart fragment general gli argomenti /l'array di argomenti utile per la visualizzazione
 *
 * @property refreshCardInfo
 */
data class CardNuovoStartFragmentArgs(
    val refreshCardInfo: Boolean = false,
) : NavArgs {

    /**
     * METODO to bundle
     *
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("refreshCardInfo", this.refreshCardInfo)
        return result
    }

    /**
     * METODO to saved state handle
     *
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("refreshCardInfo", this.refreshCardInfo)
        return result
    }

    /**
     * Companion object
     *
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardNuovoStartFragmentArgs {
            bundle.classLoader = CardNuovoStartFragmentArgs::class.java.classLoader
            val __refreshCardInfo : Boolean
            // The key check is what makes a missing argument yield false rather than depending on
            // the Bundle's own default.
            if (bundle.containsKey("refreshCardInfo")) {
                __refreshCardInfo = bundle.getBoolean("refreshCardInfo")
            } else {
                __refreshCardInfo = false
            }
            return CardNuovoStartFragmentArgs(__refreshCardInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CardNuovoStartFragmentArgs {
            val __refreshCardInfo : Boolean?
            if (savedStateHandle.contains("refreshCardInfo")) {
                __refreshCardInfo = savedStateHandle["refreshCardInfo"]
                // A key that is present but holds null throws instead of defaulting, so only a
                // missing key gives false.
                if (__refreshCardInfo == null) {
                    throw IllegalArgumentException("Argument \"refreshCardInfo\" of " +
                            "type boolean does not support null values")
                }
            } else {
                __refreshCardInfo = false
            }
            return CardNuovoStartFragmentArgs(__refreshCardInfo)
        }
    }
}
