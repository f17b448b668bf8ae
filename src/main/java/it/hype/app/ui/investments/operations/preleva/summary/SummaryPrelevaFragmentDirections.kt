/*
 * Builds navigation actions that lead from the withdrawal summary to an investment result screen,
 * each carrying a ResultType and three strings. One factory returns a local NavDirections with the
 * action id to_investmentResult. The other hands the same arguments to
 * InvestmentNavigationDirections. The private constructor leaves the companion factories as the
 * only way in.
 */
package it.hype.app.ui.investments.operations.preleva.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class SummaryPrelevaFragmentDirections private constructor() {
  private data class ToInvestmentResult(
    public val type: ResultType,
    public val title: String = "''",
    public val description: String = "''",
    public val buttonText: String = "''"
  ) : NavDirections {
    public override val actionId: Int = R.id.to_investmentResult

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the ResultType class, not on the instance, so every direction takes
        // the same branch. Parcelable is tried before Serializable. If the type implements
        // neither, the exception is thrown when arguments is read, not when the direction is
        // built.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("buttonText", this.buttonText)
        return result
      }
  }

  public companion object {
    /**
     * This has the same parameters as toInvestmentResult, but the action id and Bundle come from
     * InvestmentNavigationDirections instead of ToInvestmentResult.
     */
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections =
        InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
        description, buttonText)

    public fun toInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections = ToInvestmentResult(type, title, description, buttonText)
  }
}
