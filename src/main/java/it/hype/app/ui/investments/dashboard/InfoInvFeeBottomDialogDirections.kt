/*
 * Offers, from this dialog, one navigation action that hands all its arguments unchanged to
 * InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult.
 */
package it.hype.app.ui.investments.dashboard

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

/**
 * The private constructor means the companion's function is the only entry point.
 */
class InfoInvFeeBottomDialogDirections private constructor() {
    companion object {
        @Suppress("CheckResult")
        public fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''",
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
            type = type,
            title = title,
            description = description,
            buttonText = buttonText
        )
    }
}
