/*
 * Exposes from the portability popup the shared action to the investment result screen by
 * forwarding every argument to InvestmentNavigationDirections.
 */
package it.hype.app.ui.investments.presign

import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

@JvmSuppressWildcards
public class PortabilityPopupDirections private constructor() {
  public companion object {
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
        type,
        title,
        description,
        buttonText,
      )
  }
}
