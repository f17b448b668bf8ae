/*
 * Moves the payment confirmation screen's single optional argument "pw" between this class, a
 * Bundle and a SavedStateHandle. Every direction uses the same key, so a value written by toBundle
 * or toSavedStateHandle reads back unchanged through the matching from method.
 */
package it.hype.app.ui.confermapagamento.riepilogo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfermaPagamentoFragmentArgs(
    val pw: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pw", this.pw)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pw", this.pw)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfermaPagamentoFragmentArgs {
            // The class loader is set before any read, so the bundle unpacks its contents with
            // this app's classes.
            bundle.classLoader = ConfermaPagamentoFragmentArgs::class.java.classLoader
            val __pw : String?
            if (bundle.containsKey("pw")) {
                __pw = bundle.getString("pw")
            } else {
                __pw = null
            }
            return ConfermaPagamentoFragmentArgs(__pw)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfermaPagamentoFragmentArgs {
            val __pw : String?
            if (savedStateHandle.contains("pw")) {
                __pw = savedStateHandle["pw"]
            } else {
                __pw = null
            }
            return ConfermaPagamentoFragmentArgs(__pw)
        }
    }
}
