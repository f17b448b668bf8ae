/*
 * Builds the navigation actions that lead from the recap screen to the investment result
 * destination. One factory delegates to the shared InvestmentNavigationDirections. The other wraps
 * its inputs in a private NavDirections with the id to_investmentResult, whose arguments bundle
 * carries the result type and three strings. Each string parameter defaults to the two-character
 * text '' rather than to an empty string.
 */
package it.hype.app.ui.investments.editdetail.recap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * The private constructor blocks instantiation, so only the companion factories are used.
 */
class EditFundRecapFragmentDirections private constructor() {
  companion object {
    /**
     * The action id and the argument bundle come from the shared InvestmentNavigationDirections,
     * not from this file.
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

    /**
     * As a data class, two instances compare equal when all four of their values match.
     */
    private data class ToInvestmentResult(
      val type: ResultType,
      val title: String = "''",
      val description: String = "''",
      val buttonText: String = "''"
    ) : NavDirections {
      public override val actionId: Int = R.id.to_investmentResult

      // The bundle is rebuilt on every read of this property.
      public override val arguments: Bundle
        get() {
          val result = Bundle()
          // ResultType is stored as Parcelable if it implements that interface, otherwise as
          // Serializable, which covers enums. A type implementing neither throws when the
          // arguments are read.
          if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
          } else {
            throw UnsupportedOperationException(ResultType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
          }
          // The strings are stored unchanged, so the defaults arrive as two quote characters.
          result.putString("title", this.title)
          result.putString("description", this.description)
          result.putString("buttonText", this.buttonText)
          return result
        }
    }
  }
}
