/*
 * Creates the NavDirections that the funds list screen uses to leave for other destinations. Each
 * private data class pairs a fixed action id with a Bundle of its constructor values. The
 * companion factories are the only way to get these objects, because the outer constructor and the
 * nested classes are private. Two factories do not use a nested class: one hands off to
 * InvestmentNavigationDirections, and one returns an ActionOnlyNavDirections that carries no
 * arguments.
 */
package it.hype.app.ui.investments.listfounds

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.InvestmentNavigationDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.investments.TypeFoundBean
import it.hype.core.model.vo.risparmi.GoalLight
import java.io.Serializable

/**
 * The private constructor means this type is never instantiated; everything is reached through the
 * companion object.
 */
class ListFundsFragmentDirections private constructor() {
    private data class ToSelectorTypeDepositFragment(
        val firstDeposit: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_selectorTypeDepositFragment

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle does not
         * affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("firstDeposit", this.firstDeposit)
                return result
            }
    }

    private data class ToSelectorFoundFragment(
        val typeFound: TypeFoundBean? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_selectorFoundFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not on the value. If TypeFoundBean
                // implements neither interface, "typeFound" is silently left out of the Bundle. A
                // null typeFound is still written under the key by whichever branch runs.
                if (Parcelable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
                    result.putParcelable("typeFound", this.typeFound)
                } else if (Serializable::class.java.isAssignableFrom(TypeFoundBean::class.java)) {
                    result.putSerializable("typeFound", this.typeFound as Serializable?)
                }
                return result
            }
    }

    private data class ToDetailFragment(
        val path: DetailUrlsType,
        val id: String,
        val url: String? = null,
        val hypeNative: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.to_detailFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Kotlin enums are Serializable, so an enum DetailUrlsType takes the second
                // branch. Unlike the other classes, this one throws when neither interface
                // matches, which makes "path" a required argument.
                if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putParcelable("path", this.path as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                    result.putSerializable("path", this.path as Serializable)
                } else {
                    throw UnsupportedOperationException(DetailUrlsType::class.java.name+
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("id", this.id)
                // A null url is stored as a null value under "url", so the key is present either
                // way.
                result.putString("url", this.url)
                result.putBoolean("hypeNative", this.hypeNative)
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
                // firstDeposit is written unconditionally. goalLight follows the same silent-skip
                // rule as typeFound when GoalLight implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(GoalLight::class.java)) {
                    result.putParcelable("goalLight", this.goalLight)
                } else if (Serializable::class.java.isAssignableFrom(GoalLight::class.java)) {
                    result.putSerializable("goalLight", this.goalLight as Serializable?)
                }
                return result
            }
    }

    private data class ToSummaryFragment(
        val fromSaving: Boolean,
        val firstDeposit: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_summaryFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // fromSaving has no default, so every caller must choose it. firstDeposit falls
                // back to false.
                result.putBoolean("fromSaving", this.fromSaving)
                result.putBoolean("firstDeposit", this.firstDeposit)
                return result
            }
    }

    companion object {
        /**
         * The text defaults are a literal string of two apostrophes, not an empty string. The
         * action id and Bundle come from InvestmentNavigationDirections, not from a class in this
         * file.
         */
        public fun actionRefundFragmentToInvestmentResult(
            type: ResultType,
            title: String = "''",
            description: String = "''",
            buttonText: String = "''"
        ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(
                type = type,
                title = title,
                description = description,
                buttonText = buttonText
        )

        /**
         * It carries only the action id, and its arguments are an empty Bundle.
         */
        public fun toSettingsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_settingsFragment)

        public fun toDepositFragment(firstDeposit: Boolean = false, goalLight: GoalLight? = null):
                NavDirections = ToDepositFragment(
            firstDeposit,goalLight
        )

        public fun toSummaryFragment(fromSaving: Boolean, firstDeposit: Boolean = false):
                NavDirections = ToSummaryFragment(fromSaving,firstDeposit)

        public fun toSelectorTypeDepositFragment(firstDeposit: Boolean = false): NavDirections =
            ToSelectorTypeDepositFragment(firstDeposit)

        public fun toSelectorFoundFragment(typeFound: TypeFoundBean? = null): NavDirections =
            ToSelectorFoundFragment(typeFound)

        /**
         * There is no explicit modifier, but Kotlin's default is public, so this is as visible as
         * the other factories. It always builds a ToDetailFragment, whose arguments getter can
         * throw.
         */
        fun toDetailFragment(
            path: DetailUrlsType,
            id: String,
            url: String? = null,
            hypeNative: Boolean = true
        ): NavDirections = ToDetailFragment(path, id, url, hypeNative)
    }
}
