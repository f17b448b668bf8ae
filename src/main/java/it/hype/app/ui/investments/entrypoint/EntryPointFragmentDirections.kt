/*
 * Builds the navigation actions that the entry point screen can trigger, each as a NavDirections
 * pairing an action id with an argument Bundle. Actions without arguments use
 * ActionOnlyNavDirections. Actions with arguments use private data classes whose arguments getter
 * builds a new Bundle on every read. The private constructor leaves the companion functions as the
 * only way to create these actions. One action is forwarded to InvestmentNavigationDirections
 * instead of a local class.
 */
package it.hype.app.ui.investments.entrypoint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.investments.TypeFoundBean
import it.hype.core.model.vo.risparmi.GoalLight
import java.io.Serializable

class EntryPointFragmentDirections private constructor() {
    public companion object {
        /**
         * Passes its parameters unchanged to InvestmentNavigationDirections, so the action id and
         * bundle come from that class and not from ToInvestmentResult below.
         */
        public fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''",
        ): NavDirections =
            InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type, title,
                description, buttonText)

        /**
         * A null typeFound is still passed on and written under "typeFound" as a null value.
         */
        public fun selectorFoundFragment(typeFound: TypeFoundBean? = null): NavDirections =
            SelectorFoundFragment(typeFound)

        public fun toEducationBedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_educationBedFragment)

        public fun toInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''",
        ): NavDirections = ToInvestmentResult(type, title, description, buttonText)

        public fun toListFoundsFragment(goalLight: GoalLight? = null): NavDirections =
            ToListFoundsFragment(goalLight)

        public fun toPartnerPresentation(title: String?, description: String?): NavDirections =
            ToPartnerPresentation(title, description)

        public fun toPreSignFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_preSignFragment)

        public fun toQar(): NavDirections = ActionOnlyNavDirections(R.id.to_qar)

        public fun toRatingDisclaimer(): NavDirections =
            ActionOnlyNavDirections(R.id.to_ratingDisclaimer)
    }

    private data class ToListFoundsFragment(
        public val goalLight: GoalLight? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_listFoundsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // This checks at run time which interface GoalLight implements and picks
                // putParcelable or putSerializable to match. If GoalLight implements neither, the
                // key is left out with no error, unlike ToInvestmentResult. A null goalLight is
                // stored as a null value.
                if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
                    result.putParcelable("goalLight", this.goalLight as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
                    result.putSerializable("goalLight", this.goalLight as Serializable?)
                }
                return result
            }
    }

    private data class SelectorFoundFragment(
        public val typeFound: TypeFoundBean? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.selectorFoundFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same run-time choice applies to TypeFoundBean. If it implements neither
                // interface, "typeFound" is silently missing from the bundle.
                if (Parcelable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
                    result.putParcelable("typeFound", this.typeFound as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
                    result.putSerializable("typeFound", this.typeFound as Serializable?)
                }
                return result
            }
    }

    private data class ToInvestmentResult(
        public val type: ResultType,
        public val title: String = "''",
        public val description: String = "''",
        public val buttonText: String = "''",
    ) : NavDirections {
        public override val actionId: Int = R.id.to_investmentResult

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because type is non-null, the cast has no "?". A Java enum is Serializable, so
                // an enum ResultType goes to the second branch. If ResultType is neither
                // Parcelable nor Serializable, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException("${ResultType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // The three strings are stored exactly as given, including the quote-character
                // defaults.
                result.putString("title", this.title)
                result.putString("description", this.description)
                result.putString("buttonText", this.buttonText)
                return result
            }
    }

    private data class ToPartnerPresentation(
        public val title: String?,
        public val description: String?,
    ) : NavDirections {
        public override val actionId: Int = R.id.to_partnerPresentation

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both strings may be null. putString stores the key with a null value rather than
                // leaving it out.
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }
}
