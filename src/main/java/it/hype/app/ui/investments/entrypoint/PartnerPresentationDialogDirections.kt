/*
 * Gives the partner dialog one route to the investment result screen by delegating to the shared
 * InvestmentNavigationDirections action. The private constructor leaves only the companion
 * function.
 */
package it.hype.app.ui.investments.entrypoint

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

class PartnerPresentationDialogDirections private constructor() {
    companion object {
        /**
         * Each text argument defaults to a two-character string of single quotes, which is passed
         * through unchanged.
         */
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
            type,
            title,
            description,
            buttonText
        )
    }
}
