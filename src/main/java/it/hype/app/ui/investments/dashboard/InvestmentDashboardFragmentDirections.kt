/*
 * Builds the navigation actions that lead away from the investment dashboard screen. Each
 * companion factory wraps its arguments in a private NavDirections data class, which pairs a fixed
 * action id with a Bundle whose keys are the destination's argument names. toQuestionsFragment
 * carries no arguments, and actionRefundFragmentToInvestmentResult hands its arguments on to
 * InvestmentNavigationDirections.
 */
package it.hype.app.ui.investments.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so the companion factories are
 * the only way in.
 */
@StabilityInferred(parameters = 0)
class InvestmentDashboardFragmentDirections private constructor() {
    /**
     * As a data class it compares equal to any other instance with the same title and description;
     * a null value is still stored under its key.
     */
    private data class ToInfoFragment(val title: String?, val description: String?) : NavDirections {
        override val actionId: Int = it.hype.app.R.id.to_infoFragment

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }

    private data class ToInvestmentResult(
        val type: ResultType,
        val title: String = "''",
        val description: String = "''",
        val buttonText: String = "''"
    ) : NavDirections {
        override val actionId: Int = it.hype.app.R.id.to_investmentResult

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These checks test the ResultType class rather than the value, so every call
                // takes the same branch, and Parcelable wins if both interfaces apply. If neither
                // applies, the exception is thrown when arguments is read, not when the object is
                // constructed.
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

    private data class ToChartInvestmentFragment(val id: String) : NavDirections {
        override val actionId: Int = it.hype.app.R.id.to_chartInvestmentFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                return result
            }
    }

    private data class ToSelectorTypeDepositFragment(val firstDeposit: Boolean = false) :
            NavDirections {
        override val actionId: Int = it.hype.app.R.id.to_selectorTypeDepositFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always written, so with the default the destination reads false
                // explicitly under firstDeposit.
                result.putBoolean("firstDeposit", this.firstDeposit)
                return result
            }
    }

    private data class ToInfoInvFeeBottomsheet(val title: String?, val description: String?) :
            NavDirections {
        override val actionId: Int = it.hype.app.R.id.to_infoInvFeeBottomsheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }

    companion object {
        fun toInfoFragment(title: String?, description: String?): NavDirections =
                ToInfoFragment(title, description)

        fun toInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = ToInvestmentResult(type, title, description, buttonText)

        fun toChartInvestmentFragment(id: String): NavDirections =
                ToChartInvestmentFragment(id)

        /**
         * ActionOnlyNavDirections supplies only the action id, with no argument values.
         */
        fun toQuestionsFragment(): NavDirections =
                ActionOnlyNavDirections(it.hype.app.R.id.to_questionsFragment)

        fun toSelectorTypeDepositFragment(firstDeposit: Boolean = false): NavDirections =
                ToSelectorTypeDepositFragment(firstDeposit)

        /**
         * The action id and Bundle layout come from InvestmentNavigationDirections, not from
         * ToInvestmentResult, although the parameters and defaults match.
         */
        fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
            type, title, description, buttonText)

        /**
         * This uses the same title and description keys as toInfoFragment but targets a different
         * action id.
         */
        fun toInfoInvFeeBottomsheet(title: String?, description: String?): NavDirections =
                ToInfoInvFeeBottomsheet(title, description)
    }
}
