/*
 * Builds navigation actions out of the periodic-fund screen. One goes to the recap screen and
 * carries isEdit in a Bundle. The other delegates to the shared investment-result action. The
 * private constructor blocks instances, so callers use the companion functions.
 */
package it.hype.app.ui.investments.editdetail.periodicfund

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

class PeriodicFundFragmentDirections private constructor() {
    private data class ToEditFundRecapFragment(
        val isEdit: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_editFundRecapFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isEdit", this.isEdit)
                return result
            }
    }

    companion object {
  /**
   * Each default is a literal string made of two single-quote characters, not an empty string. It
   * is passed through unchanged.
   */
  fun actionRefundFragmentToInvestmentResult(
 type: ResultType,
 title: String = "''",
 description: String = "''",
 buttonText: String = "''"
  ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type,
  title, description, buttonText)

  fun toEditFundRecapFragment(isEdit: Boolean = false): NavDirections =
                ToEditFundRecapFragment(isEdit)
  }
}
