/*
 * Builds the navigation requests that move the credit boost confirm screen to its next screens.
 * Each companion factory wraps its arguments in a private data class that implements
 * NavDirections, so callers see only that interface. The navigation component reads the action id
 * and calls the arguments getter, which packs every field into a new Bundle under fixed string
 * keys. The receiving screen must read the same keys and types for the values to arrive.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.creditboost.SimulationModel
import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import java.io.Serializable

/**
 * The private constructor means no instance can be created, so all use goes through the companion
 * functions.
 */
class CBConfirmFragmentDirections private constructor() {
    /**
     * As a data class, two directions with equal fields compare equal and share a hash code.
     */
    private data class ToCBConfirmFragment(
        val amount: String?,
        val prettyInfo: PrettyMonthLoanSituation? = null,
        val isInstallment: Boolean = false,
        val movementId: Long = -1L,
    ) : NavDirections {
        override val actionId = R.id.to_CBConfirmFragment

        /**
         * The getter runs on every read, so each access returns a fresh Bundle, and editing that
         * bundle does not change this object.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // Store the argument as Parcelable or Serializable depending on its type
                if (Parcelable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {
                    // The check is on the declared class, not on the value, so the same branch
                    // runs on every call, and a null prettyInfo is still written under its key. If
                    // the class were neither Parcelable nor Serializable, no prettyInfo entry
                    // would be written.
                    putParcelable("prettyInfo", this@ToCBConfirmFragment.prettyInfo)
                } else if (Serializable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {
                    putSerializable("prettyInfo", this@ToCBConfirmFragment.prettyInfo as Serializable?)
                }
                putBoolean("isInstallment", this@ToCBConfirmFragment.isInstallment)
                // When the caller gives no movement id, the default of -1L is stored as is.
                putLong("movementId", this@ToCBConfirmFragment.movementId)
                // A null amount is stored as a null string under the key rather than being left
                // out.
                putString("amount", this@ToCBConfirmFragment.amount)
            }
    }

    private data class ActionCBConfirmFragmentToSimulationCreditBoostFragment(
        val simulation: SimulationModel? = null,
        val isInstallment: Boolean = false,
        val movementId: Long = -1L,
    ) : NavDirections {
        override val actionId = R.id.action_CBConfirmFragment_to_simulationCreditBoostFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // Store the argument as Parcelable or Serializable depending on its type
                if (Parcelable::class.java.isAssignableFrom(SimulationModel::class.java)) {
                    // As with prettyInfo, a null simulation still creates the key, holding a null
                    // value.
                    putParcelable("simulation", this@ActionCBConfirmFragmentToSimulationCreditBoostFragment.simulation)
                } else if (Serializable::class.java.isAssignableFrom(SimulationModel::class.java)) {
                    putSerializable("simulation", this@ActionCBConfirmFragmentToSimulationCreditBoostFragment.simulation as Serializable?)
                }
                putBoolean("isInstallment", this@ActionCBConfirmFragmentToSimulationCreditBoostFragment.isInstallment)
                putLong("movementId", this@ActionCBConfirmFragmentToSimulationCreditBoostFragment.movementId)
            }
    }

    /**
     * The three text fields here are non-null, so the result bundle holds real strings for them.
     */
    private data class ToCBOKResultFragment(
        val bodyText: String,
        val titleText: String,
        val buttonText: String,
        val isInstallment: Boolean = false,
    ) : NavDirections {
        override val actionId = R.id.to_CBOKResultFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("bodyText", this@ToCBOKResultFragment.bodyText)
                putString("titleText", this@ToCBOKResultFragment.titleText)
                putString("buttonText", this@ToCBOKResultFragment.buttonText)
                putBoolean("isInstallment", this@ToCBOKResultFragment.isInstallment)
            }
    }

    /**
     * Same texts and installment flag as the OK result direction, plus an isError flag that
     * defaults to false.
     */
    private data class ToAlertCBFragment(
        val bodyText: String,
        val titleText: String,
        val buttonText: String,
        val isInstallment: Boolean = false,
        val isError: Boolean = false,
    ) : NavDirections {
        override val actionId = R.id.to_alertCBFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("isInstallment", this@ToAlertCBFragment.isInstallment)
                putBoolean("isError", this@ToAlertCBFragment.isError)
                putString("bodyText", this@ToAlertCBFragment.bodyText)
                putString("titleText", this@ToAlertCBFragment.titleText)
                putString("buttonText", this@ToAlertCBFragment.buttonText)
            }
    }

    /**
     * Only the three texts go into this bundle, with no installment or error flag.
     */
    private data class ToCbErrorResultFragment(
        val bodyText: String,
        val titleText: String,
        val buttonText: String,
    ) : NavDirections {
        override val actionId = R.id.to_cbErrorResultFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("bodyText", this@ToCbErrorResultFragment.bodyText)
                putString("titleText", this@ToCbErrorResultFragment.titleText)
                putString("buttonText", this@ToCbErrorResultFragment.buttonText)
            }
    }

    companion object {
        /**
         * Only amount lacks a default, so toCBConfirmFragment("10") gives no prettyInfo,
         * isInstallment false and movementId -1.
         */
        fun toCBConfirmFragment(
            amount: String?,
            prettyInfo: PrettyMonthLoanSituation? = null,
            isInstallment: Boolean = false,
            movementId: Long = -1L,
        ): NavDirections = ToCBConfirmFragment(
            amount,
            prettyInfo,
            isInstallment,
            movementId
        )

        /**
         * Every parameter is optional, so a bare call sends a null simulation, false and -1.
         */
        fun actionCBConfirmFragmentToSimulationCreditBoostFragment(
            simulation: SimulationModel? = null,
            isInstallment: Boolean = false,
            movementId: Long = -1L,
        ): NavDirections = ActionCBConfirmFragmentToSimulationCreditBoostFragment(
            simulation,
            isInstallment,
            movementId
        )

        fun toCBOKResultFragment(
            bodyText: String,
            titleText: String,
            buttonText: String,
            isInstallment: Boolean = false,
        ): NavDirections = ToCBOKResultFragment(
            bodyText = bodyText,
            titleText = titleText,
            buttonText = buttonText,
            isInstallment = isInstallment,
        )

        /**
         * For example, toAlertCBFragment("b", "t", "ok", isError = true) yields a bundle with
         * isInstallment false, isError true and the three texts.
         */
        fun toAlertCBFragment(
            bodyText: String,
            titleText: String,
            buttonText: String,
            isInstallment: Boolean = false,
            isError: Boolean = false,
        ): NavDirections = ToAlertCBFragment(
            bodyText = bodyText,
            titleText = titleText,
            buttonText = buttonText,
            isInstallment = isInstallment,
            isError = isError,
        )

        /**
         * Passes the texts by name and returns the result typed as NavDirections, which keeps the
         * data class hidden.
         */
        fun toCbErrorResultFragment(
            bodyText: String,
            titleText: String,
            buttonText: String,
        ): NavDirections = ToCbErrorResultFragment(
            bodyText = bodyText,
            titleText = titleText,
            buttonText = buttonText,
        )
    }
}
