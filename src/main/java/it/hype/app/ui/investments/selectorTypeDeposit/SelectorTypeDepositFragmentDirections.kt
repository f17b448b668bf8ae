/*
 * Builds the NavDirections that this selector screen passes to navigation. Each companion factory
 * wraps its arguments in a private data class. That class's actionId names the navigation action,
 * and its arguments getter packs a new Bundle on every read. The private constructor leaves the
 * companion factories as the only entry points. The result-screen action is not built here but is
 * handed to InvestmentNavigationDirections.
 */
package it.hype.app.ui.investments.selectorTypeDeposit

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.risparmi.GoalLight
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class SelectorTypeDepositFragmentDirections private constructor() {
  private data class OutOfInvestiment(
    public val goalId: String? = null,
    public val amount: Float = 0.0f,
  ) : NavDirections {
    public override val actionId: Int = R.id.out_of_investiment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null goalId is stored as a null string under the key rather than being left out.
        result.putString("goalId", this.goalId)
        result.putFloat("amount", this.amount)
        return result
      }
  }

  private data class ToDepositFragment(
    public val firstDeposit: Boolean = false,
    public val goalLight: GoalLight? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_depositFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("firstDeposit", this.firstDeposit)
        // GoalLight is written as Parcelable if its class implements Parcelable, otherwise as
        // Serializable. If it is neither, the goalLight key is left out and only firstDeposit is
        // written. A null goalLight is still put under the key when one branch matches.
        if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
          result.putParcelable("goalLight", this.goalLight as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
          result.putSerializable("goalLight", this.goalLight as Serializable?)
        }
        return result
      }
  }

  private data class ToSummaryFragment(
    public val fromSaving: Boolean,
    public val firstDeposit: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_summaryFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("fromSaving", this.fromSaving)
        result.putBoolean("firstDeposit", this.firstDeposit)
        return result
      }
  }

  public companion object {
    public fun outOfInvestiment(goalId: String? = null, amount: Float = 0.0f):
        NavDirections = OutOfInvestiment(goalId, amount)

    /**
     * The text defaults are the literal two-character string of single quotes, not an empty
     * string, and are passed through unchanged.
     */
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
    ): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
        description, buttonText)

    public fun toDepositFragment(firstDeposit: Boolean = false, goalLight: GoalLight? = null):
        NavDirections = ToDepositFragment(firstDeposit, goalLight)

    /**
     * fromSaving has no default, so every caller must supply it; firstDeposit defaults to false.
     */
    public fun toSummaryFragment(fromSaving: Boolean, firstDeposit: Boolean = false): NavDirections
        = ToSummaryFragment(fromSaving, firstDeposit)
  }
}
