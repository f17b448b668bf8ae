/*
 * Builds the navigation directions used by the operation selector screen. Each companion factory
 * returns a NavDirections that pairs an action id with an argument Bundle. The private data
 * classes create a new Bundle each time `arguments` is read. The outer class has a private
 * constructor, so only the companion factories are used.
 */
package it.hype.app.ui.investments.operations

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.risparmi.GoalLight
import java.io.Serializable

class SelectorOperationFragmentDirections private constructor() {
  private data class ToSummaryPrelevaFragment(
    val isFromDelete: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_summaryPrelevaFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // isFromDelete is always written, and it is false unless the caller passes true.
        result.putBoolean("isFromDelete", this.isFromDelete)
        return result
      }
  }

  private data class ToDepositFragment(
    val firstDeposit: Boolean = false,
    val goalLight: GoalLight? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_depositFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("firstDeposit", this.firstDeposit)
        // The storage method is chosen at runtime. A Parcelable GoalLight uses putParcelable,
        // otherwise a Serializable one uses putSerializable, and if it is neither, no goalLight
        // entry is added. When a branch applies, a null goalLight is still stored under its key.
        if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
          result.putParcelable("goalLight", this.goalLight as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
          result.putSerializable("goalLight", this.goalLight as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Delegates to the shared investment graph directions. Each default text is a literal string
     * of two single-quote characters.
     */
    public fun actionRefundFragmentToInvestmentResult(
        type: ResultType,
        title: String = "''",
        description: String = "''",
        buttonText: String = "''",
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
        type = type,
        title = title,
        description = description,
        buttonText = buttonText,
    )

    /**
     * This action has no arguments, so it is a plain action-only direction.
     */
    public fun toPrelevaFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_prelevaFragment)

    public fun toSummaryPrelevaFragment(isFromDelete: Boolean = false): NavDirections =
        ToSummaryPrelevaFragment(isFromDelete)

    public fun toDepositFragment(firstDeposit: Boolean = false, goalLight: GoalLight? = null):
        NavDirections = ToDepositFragment(firstDeposit, goalLight)
  }
}
