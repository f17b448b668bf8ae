/*
 * Builds the navigation actions that leave the deposit screen. toSummaryFragment wraps its two
 * flags in a private NavDirections bound to R.id.to_summaryFragment, while the result action is
 * delegated to InvestmentNavigationDirections.
 */
package it.hype.app.ui.investments.operations.versa.insertdata

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

class DepositFragmentDirections private constructor() {
  companion object {
    fun toSummaryFragment(fromSaving: Boolean, firstDeposit: Boolean = false): NavDirections =
        ToSummaryFragment(fromSaving, firstDeposit)

    fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
        description, buttonText)
  }

  private data class ToSummaryFragment(
        val fromSaving: Boolean,
    val firstDeposit: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_summaryFragment

    /**
     * The Bundle is rebuilt on every read, and the destination must read the keys fromSaving and
     * firstDeposit by exactly these names.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSaving", this.fromSaving)
        result.putBoolean("firstDeposit", this.firstDeposit)
        return result
      }
  }
}
