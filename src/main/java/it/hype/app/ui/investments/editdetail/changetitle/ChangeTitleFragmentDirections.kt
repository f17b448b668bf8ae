/*
 * Exposes the shared action to the investment result screen for the change-title screen. It
 * delegates to InvestmentNavigationDirections with the same arguments, and the private constructor
 * leaves the companion factory as the only entry point.
 */
package it.hype.app.ui.investments.editdetail.changetitle

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

class ChangeTitleFragmentDirections private constructor() {
  companion object {
    fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
        description, buttonText)
  }
}
