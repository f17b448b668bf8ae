/*
 * Exposes one navigation action from the rating disclaimer screen. It forwards to the shared
 * InvestmentNavigationDirections refund-to-result action with the same arguments and defaults.
 */
package it.hype.app.ui.investments

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

class RatingDisclaimerDirections private constructor() {
  companion object {
    public fun actionRefundFragmentToInvestmentResult(type: ResultType, title: String = "''",
        description: String = "''", buttonText: String = "''"): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
        description, buttonText)
  }
}
