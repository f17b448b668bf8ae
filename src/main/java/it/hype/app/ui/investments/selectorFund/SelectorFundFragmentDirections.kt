/*
 * Builds the NavDirections used to leave the fund selector. One goes to the investment dashboard
 * and carries its own action id and argument Bundle. The other passes its arguments on to the
 * shared InvestmentNavigationDirections result action. The private constructor means callers use
 * only the companion functions.
 */
package it.hype.app.ui.investments.selectorFund

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

@StabilityInferred(parameters = 0)
public class SelectorFundFragmentDirections private constructor() {
  private data class ToInvestmentDashboardFragment(
    public val id: String,
    public val title: String,
    public val isButtonVisible: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int = R.id.to_investmentDashboardFragment

    /**
     * A new Bundle is built on each read and holds all three values, including isButtonVisible
     * when it is left at false.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("title", this.title)
        result.putBoolean("isButtonVisible", this.isButtonVisible)
        return result
      }
  }

  public companion object {
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
    ): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type = type, title =
        title, description = description, buttonText = buttonText)

    public fun toInvestmentDashboardFragment(
      id: String,
      title: String,
      isButtonVisible: Boolean = false,
    ): NavDirections = ToInvestmentDashboardFragment(id, title, isButtonVisible)
  }
}
