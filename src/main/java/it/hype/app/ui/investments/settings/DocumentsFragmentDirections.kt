/*
 * Exposes the single navigation action out of the documents screen by delegating to the shared
 * InvestmentNavigationDirections.
 */
package it.hype.app.ui.investments.settings

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

class DocumentsFragmentDirections private constructor() {
    companion object {
        /**
         * The defaults are the literal two-character text of two single quotes, and they are
         * passed through unchanged.
         */
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
            type = type,
            title = title,
            description = description,
            buttonText = buttonText
        )
    }
}
