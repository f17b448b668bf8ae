/*
 * Builds the NavDirections for each action that leaves the edit investment detail screen. Each
 * action pairs a destination id with an argument Bundle. The delete action carries no arguments,
 * and the result action is delegated to InvestmentNavigationDirections. Both data classes are
 * private and the outer constructor is private, so callers go through the companion functions.
 */
package it.hype.app.ui.investments.editdetail

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

public class EditInvestmentDetailFragmentDirections private constructor() {
  private data class ToChangeTitleFragment(
    public val title: String? = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.to_changeTitleFragment

    /**
     * A new Bundle is built on every read, and a null title is stored as a null string under the
     * key "title".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  private data class ToPeriodicFundFragment(
    public val isEdit: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_periodicFundFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, toPeriodicFundFragment() with no argument puts isEdit = false.
        result.putBoolean("isEdit", this.isEdit)
        return result
      }
  }

  public companion object {
    public fun toChangeTitleFragment(title: String? = ""): NavDirections = ToChangeTitleFragment(title)

    /**
     * ActionOnlyNavDirections supplies only the action id, with an empty argument Bundle.
     */
    public fun toDeleteFundFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_deleteFundFragment)

    public fun toPeriodicFundFragment(isEdit: Boolean = false): NavDirections = ToPeriodicFundFragment(isEdit)

    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type,
      title, description, buttonText)
  }
}
