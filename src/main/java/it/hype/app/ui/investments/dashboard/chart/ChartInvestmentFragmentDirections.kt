/*
 * Builds the NavDirections the chart screen can navigate with. toWhatIsQuota wraps a title and
 * description in a private action whose argument Bundle is rebuilt on every read, while the
 * result-screen action is handed straight to InvestmentNavigationDirections.
 */
package it.hype.app.ui.investments.dashboard.chart

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType

/**
 * The private constructor means callers reach the actions only through the companion object.
 */
class ChartInvestmentFragmentDirections private constructor() {
  private data class ToWhatIsQuota(
    public val title: String,
    public val description: String
  ) : NavDirections {
    public override val actionId: Int = R.id.to_whatIsQuota

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }

  public companion object {
    /**
     * Each text default is the two-character string of two single quotes, not an empty string.
     */
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''"
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type,
        title, description, buttonText)

    public fun toWhatIsQuota(title: String, description: String): NavDirections =
        ToWhatIsQuota(title, description)
  }
}
