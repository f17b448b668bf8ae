/*
 * Builds the navigation actions that lead from contract signing to the investment result screen.
 * The private ToInvestmentResult holds the four arguments and packs them into a Bundle under the
 * keys type, title, description and buttonText. The companion's two factories differ only in who
 * builds the directions: one delegates to InvestmentNavigationDirections, the other returns the
 * local data class. Text arguments default to the literal two-apostrophe string when the caller
 * omits them.
 */
package it.hype.app.ui.investments.qar.contractsign

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class ContractSignFragmentDirections private constructor() {
  private data class ToInvestmentResult(
      val type: ResultType,
      val title: String = "''",
      val description: String = "''",
      val buttonText: String = "''",
  ) : NavDirections {
    override val actionId: Int = R.id.to_investmentResult

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The check runs on the class at runtime; an enum ResultType is not Parcelable but is
        // Serializable through java.lang.Enum, so it takes the second branch.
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

  companion object {
    /**
     * Produces the same arguments, but its action id and Bundle come from
     * InvestmentNavigationDirections rather than ToInvestmentResult.
     */
    fun actionRefundFragmentToInvestmentResult(
        type: ResultType,
        title: String = "''",
        description: String = "''",
        buttonText: String = "''",
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type,
        title, description, buttonText)

    fun toInvestmentResult(
        type: ResultType,
        title: String = "''",
        description: String = "''",
        buttonText: String = "''",
    ): NavDirections = ToInvestmentResult(type, title, description, buttonText)
  }
}
