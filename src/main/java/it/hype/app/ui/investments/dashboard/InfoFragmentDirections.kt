/*
 * Exposes the navigation action from the info screen to the investment result screen by passing
 * every argument unchanged to InvestmentNavigationDirections. The private constructor leaves only
 * the companion function usable.
 */
package it.hype.app.ui.investments.dashboard

import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

class InfoFragmentDirections private constructor() {
  companion object {
    fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): androidx.navigation.NavDirections = InvestmentNavigationDirections.Companion.actionRefundFragmentToInvestmentResult(
      type,
      title,
      description,
      buttonText
      )
  }
}
