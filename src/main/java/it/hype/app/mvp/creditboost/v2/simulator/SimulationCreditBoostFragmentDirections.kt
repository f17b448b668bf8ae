/*
 * Creates navigation actions, each an immutable object holding an action resource id and the
 * values to pass along. Callers get them only through the companion functions, which return the
 * plain NavDirections interface and so keep the four private classes hidden. Whoever navigates
 * reads actionId and then arguments. Each read of arguments builds a fresh Bundle from the stored
 * fields, so nothing is shared between reads or instances. The Bundle keys are the string names
 * the receiving side must use to read the values back.
 */
package it.hype.app.mvp.creditboost.v2.simulator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.creditboost.instantcredit.PrettyMonthLoanSituation
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it serves only as a namespace
 * for the companion.
 */
class SimulationCreditBoostFragmentDirections private constructor() {
    private data class ToCBConfirmFragment(
        val amount: String?,
        val prettyInfo: PrettyMonthLoanSituation? = null,
        val isInstallment: Boolean = false,
        val movementId: Long = -1L,
    ) : NavDirections {
        override val actionId: Int = R.id.to_CBConfirmFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Picks the Bundle method by checking at runtime which interface
                // PrettyMonthLoanSituation implements, trying Parcelable first. If it implements
                // neither, no prettyInfo entry is written at all. A null prettyInfo passes through
                // either cast and is stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {
                    result.putParcelable("prettyInfo", this.prettyInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PrettyMonthLoanSituation::class.java)) {
                    result.putSerializable(
                        "prettyInfo",
                        this.prettyInfo as Serializable?
                    )
                }
                result.putBoolean("isInstallment", this.isInstallment)
                // The default -1L is written like any other value, so the Bundle always has a
                // movementId entry, holding -1 when the caller gave none.
                result.putLong("movementId", this.movementId)
                // amount is nullable, so this entry can hold null.
                result.putString("amount", this.amount)
                return result
            }
    }

    private data class ToCBOKResultFragment(
        val bodyText: String,
        val titleText: String,
        val buttonText: String,
        val isInstallment: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_CBOKResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bodyText", this.bodyText)
                result.putString("titleText", this.titleText)
                result.putString("buttonText", this.buttonText)
                result.putBoolean("isInstallment", this.isInstallment)
                return result
            }
    }

    private data class ToAlertCBFragment(
        val bodyText: String,
        val titleText: String,
        val buttonText: String,
        val isInstallment: Boolean = false,
        val isError: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_alertCBFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Carries the same texts as the OK result, plus isError. Both flags are always
                // written and stay false unless the caller sets them.
                result.putBoolean("isInstallment", this.isInstallment)
                result.putBoolean("isError", this.isError)
                result.putString("bodyText", this.bodyText)
                result.putString("titleText", this.titleText)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    /**
     * Carries only the three texts, and unlike the other actions it sends no isInstallment flag.
     */
    private data class ToCbErrorResultFragment(
        val bodyText: String,
        val titleText: String,
        val buttonText: String,
    ) : NavDirections {
        override val actionId: Int = R.id.to_cbErrorResultFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("bodyText", this.bodyText)
                result.putString("titleText", this.titleText)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    companion object {
        /**
         * These defaults match the data class defaults, so toCBConfirmFragment("100") yields
         * prettyInfo null, isInstallment false and movementId -1.
         */
        fun toCBConfirmFragment(
            amount: String?,
            prettyInfo: PrettyMonthLoanSituation? = null,
            isInstallment: Boolean = false,
            movementId: Long = -1L,
        ): NavDirections = ToCBConfirmFragment(amount, prettyInfo, isInstallment, movementId)

        fun toCBOKResultFragment(
            bodyText: String,
            titleText: String,
            buttonText: String,
            isInstallment: Boolean = false,
        ): NavDirections = ToCBOKResultFragment(bodyText, titleText, buttonText, isInstallment)

        fun toAlertCBFragment(
            bodyText: String,
            titleText: String,
            buttonText: String,
            isInstallment: Boolean = false,
            isError: Boolean = false,
        ): NavDirections =
            ToAlertCBFragment(bodyText, titleText, buttonText, isInstallment, isError)

        fun toCbErrorResultFragment(
            bodyText: String,
            titleText: String,
            buttonText: String,
        ): NavDirections =
            ToCbErrorResultFragment(bodyText, titleText, buttonText)
    }
}
