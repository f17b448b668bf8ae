/*
 * Navigation directions for the education screen. One forwards to the shared investment graph's
 * result action with quoted-empty text defaults. The other builds an action-only direction to the
 * pre-sign screen with no arguments.
 */
package it.hype.app.ui.investments.education

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

class EducationBedFragmentDirections private constructor() {
  companion object {
    fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
            description, buttonText)

    fun toPreSignFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_preSignFragment)
  }
}
