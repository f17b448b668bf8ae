/*
 * Offers this destination's result-screen action by passing all four arguments unchanged to
 * InvestmentNavigationDirections. Callers here get whatever NavDirections the shared graph builds,
 * with the same defaults.
 */
package it.hype.app.ui.investments.settings

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

class AssistanceFragmentDirections private constructor() {
  companion object {
    fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type,
        title, description, buttonText)
  }
}
