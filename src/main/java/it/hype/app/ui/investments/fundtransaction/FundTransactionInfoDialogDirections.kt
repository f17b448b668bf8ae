/*
 * Exposes the one navigation action available from the info dialog, passing its arguments
 * unchanged to the shared investment navigation action.
 */
package it.hype.app.ui.investments.fundtransaction

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

/**
 * The private constructor leaves the companion function as the only way in.
 */
class FundTransactionInfoDialogDirections private constructor() {
    companion object {
        /**
         * The text defaults are a two-character string of single quotes, not an empty string.
         */
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''",
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
            type = type,
            title = title,
            description = description,
            buttonText = buttonText,
        )
    }
}
