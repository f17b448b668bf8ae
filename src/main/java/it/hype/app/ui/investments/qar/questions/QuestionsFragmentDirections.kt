/*
 * Builds the navigation actions that leave the questions screen. One leads to the result screen,
 * carrying a result type and three texts, and one leads to the contract-sign screen with no
 * arguments. A third, the refund-to-result action, is delegated to the shared investment graph's
 * directions. The private ToInvestmentResult packs its fields into a new Bundle each time
 * arguments is read.
 */
package it.hype.app.ui.investments.qar.questions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class QuestionsFragmentDirections private constructor() {
    private data class ToInvestmentResult(
        val type: ResultType,
        val title: String = "''",
        val description: String = "''",
        val buttonText: String = "''"
    ) : NavDirections {
        override val actionId: Int = R.id.to_investmentResult

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the ResultType class, not on the value, so the same branch
                // runs on every call; an enum is Serializable and would use putSerializable.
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
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections =
            InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
                description, buttonText)

        fun toInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = ToInvestmentResult(type, title, description, buttonText)

        /**
         * The target needs no arguments, so ActionOnlyNavDirections with just the action id is
         * enough.
         */
        fun toContractSignFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_contractSignFragment)
    }
}
