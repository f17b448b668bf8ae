/*
 * Builds navigation actions out of the withdrawal entry screen. A private data class carries the
 * summary destination id and packs its flag into a bundle. The result-screen action is handed off
 * to the shared investment graph's directions unchanged.
 */
package it.hype.app.ui.investments.operations.preleva.insertdata

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

class PrelevaFragmentDirections private constructor() {
    companion object {
        fun toSummaryPrelevaFragment(isFromDelete: Boolean = false): NavDirections = ToSummaryPrelevaFragment(isFromDelete)

        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections {
            return InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
                type = type,
                title = title,
                description = description,
                buttonText = buttonText
            )
        }
    }

    private data class ToSummaryPrelevaFragment(val isFromDelete: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.to_summaryPrelevaFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The key must match the argument name the summary destination reads, and a new
                // Bundle is built on every access of arguments.
                putBoolean("isFromDelete", isFromDelete)
            }
    }
}
