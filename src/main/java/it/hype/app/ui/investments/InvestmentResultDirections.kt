/*
 * Builds the navigation actions used from the investment result screen. The companion's factory
 * methods return NavDirections for a NavController. The refund-to-result action is handed to the
 * shared InvestmentNavigationDirections, while the two local actions are private data classes that
 * pair a fixed action id with goalId and amount arguments.
 */
package it.hype.app.ui.investments

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

class InvestmentResultDirections private constructor() {
  companion object {
    /**
     * Each text default is a two-character string of single quotes, not an empty string.
     */
    public fun actionRefundFragmentToInvestmentResult(type: ResultType, title: String = "''",
        description: String = "''", buttonText: String = "''"): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
        description, buttonText)

    public fun contractSignEnd(goalId: String? = null, amount: Float = 0.0f): NavDirections =
        ContractSignEnd(goalId, amount)

    public fun toEntryPointFragment(goalId: String? = null, amount: Float = 0.0f): NavDirections =
        ToEntryPointFragment(goalId, amount)
  }

  private data class ContractSignEnd(
    public val goalId: String? = null,
    public val amount: Float = 0.0f,
  ) : NavDirections {
    public override val actionId: Int = R.id.contractSign_end

    /**
     * The getter builds a new Bundle on every read. A null goalId is stored as null under its key,
     * and amount falls back to 0.0f.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("goalId", this.goalId)
        result.putFloat("amount", this.amount)
        return result
      }
  }

  private data class ToEntryPointFragment(
    public val goalId: String? = null,
    public val amount: Float = 0.0f,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_entryPointFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("goalId", this.goalId)
        result.putFloat("amount", this.amount)
        return result
      }
  }
}
