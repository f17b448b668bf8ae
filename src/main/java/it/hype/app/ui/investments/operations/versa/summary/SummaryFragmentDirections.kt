/*
 * Builds the navigation actions that lead from the summary screen to the investment result screen,
 * each carrying a ResultType and three text arguments. One factory builds a local NavDirections
 * whose Bundle is assembled on demand. The other hands the same arguments to
 * InvestmentNavigationDirections.
 */
package it.hype.app.ui.investments.operations.versa.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class SummaryFragmentDirections private constructor() {
    private data class ToInvestmentResult(
        val type: ResultType,
        val title: String = "\'\'",
        val description: String = "\'\'",
        val buttonText: String = "\'\'"
    ) : NavDirections {
        override val actionId: Int = R.id.to_investmentResult

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type implementing both is stored
                // with putParcelable. The check runs each time arguments is read, so an
                // unsupported ResultType fails at that point rather than when the action is
                // created.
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
         * Delegates to InvestmentNavigationDirections, so the action id and Bundle layout come
         * from there rather than from the local class below.
         */
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "\'\'",
            description: String = "\'\'",
            buttonText: String = "\'\'"
        ): NavDirections =
                InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
                description, buttonText)

        /**
         * title, description and buttonText default to the same literal as in the other factory,
         * so omitted texts match whichever path is taken.
         */
        fun toInvestmentResult(
            type: ResultType,
            title: String = "\'\'",
            description: String = "\'\'",
            buttonText: String = "\'\'"
        ): NavDirections = ToInvestmentResult(type, title, description, buttonText)
    }
}
