/*
 * Carries one optional string argument for the main insurance screen and converts it in both
 * directions between a Bundle and a SavedStateHandle. Reading from either source yields null when
 * the key is absent.
 */
package it.hype.app.ui.insurance.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainInsuranceArgs(
    val mainInsuranceExtra: String? = null,
) : NavArgs {

    @Suppress("DEPRECATION")
    fun toBundle() = Bundle().also {
        it.putString(MainInsuranceArgsExtra, mainInsuranceExtra)
    }

    fun toSavedStateHandle() = SavedStateHandle().also {
        it[MainInsuranceArgsExtra] = mainInsuranceExtra
    }

    companion object {
        /**
         * This one key is shared by all four conversions, so every write and every read must use
         * it for the value to round-trip.
         */
        private const val MainInsuranceArgsExtra: String = "main_insurance_extra"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MainInsuranceArgs {
            bundle.classLoader = MainInsuranceArgs::class.java.classLoader
            return MainInsuranceArgs(
                mainInsuranceExtra = bundle.getString(MainInsuranceArgsExtra)
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainInsuranceArgs = MainInsuranceArgs(
            mainInsuranceExtra = savedStateHandle[MainInsuranceArgsExtra]
        )
    }
}
