/*
 * Builds the navigation actions that leave the main insurance screen, each pairing a fixed R.id
 * action id with the arguments it carries. The class constructor and the action classes are
 * private, so callers get these actions only through the companion factories and see them only as
 * NavDirections. Each read of arguments builds a new Bundle, choosing putParcelable or
 * putSerializable by checking at runtime which interface the argument's type implements.
 */
package it.hype.app.ui.insurance.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.detail.DetailUrlsType
import it.hype.core.model.vo.insurance.AllInsuranceBundle
import it.hype.core.model.vo.insurance.premium.PlanInsuranceBean
import java.io.Serializable

class MainInsuranceDirections private constructor() {
    /**
     * As a data class, two instances are equal when their insurance values are equal.
     */
    private data class ActionMainInsuranceToAllInsurance(val insurance: AllInsuranceBundle) : NavDirections {
        override val actionId: Int = R.id.action_mainInsurance_to_allInsurance

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both interfaces is stored as a
            // Parcelable. A type implementing neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
                result.putParcelable("insurance", this.insurance as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AllInsuranceBundle::class.java)) {
                result.putSerializable("insurance", this.insurance as Serializable)
            } else {
                throw UnsupportedOperationException(AllInsuranceBundle::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class ActionMainInsuranceToDetailFragment2(
        val path: DetailUrlsType,
        val id: String,
        val url: String? = null,
        val hypeNative: Boolean = true,
    ) : NavDirections {
        override val actionId: Int = R.id.action_mainInsurance_to_detailFragment2

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Follows the same Parcelable-then-Serializable order as the insurance action, and
            // fails the same way when DetailUrlsType implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                result.putParcelable("path", this.path as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
                result.putSerializable("path", this.path as Serializable)
            } else {
                throw UnsupportedOperationException(DetailUrlsType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The keys match the parameter names. url may be written as null, and hypeNative is
            // stored as true unless the caller passes false.
            result.putString("id", this.id)
            result.putString("url", this.url)
            result.putBoolean("hypeNative", this.hypeNative)
            return result
        }
    }

    private data class ActionMainInsuranceToInsurancePremiumNavigation(val planInsurance: PlanInsuranceBean? =
            null) : NavDirections {
        override val actionId: Int = R.id.action_mainInsurance_to_insurance_premium_navigation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // This action has no else branch, so if PlanInsuranceBean implements neither interface
            // the bundle comes back empty without an error. A null planInsurance is cast to a
            // nullable type and still stored under the key.
            if (Parcelable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
                result.putParcelable("planInsurance", this.planInsurance as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PlanInsuranceBean::class.java)) {
                result.putSerializable("planInsurance", this.planInsurance as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun actionMainInsuranceToAllInsurance(insurance: AllInsuranceBundle): NavDirections =
                ActionMainInsuranceToAllInsurance(insurance)

        /**
         * This action carries no arguments, so ActionOnlyNavDirections is enough.
         */
        fun actionMainInsuranceToAutoNavigation2(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mainInsurance_to_auto_navigation2)

        /**
         * The defaults here match those of the action class, so leaving out url or hypeNative
         * gives a null url and true.
         */
        fun actionMainInsuranceToDetailFragment2(
            path: DetailUrlsType,
            id: String,
            url: String? = null,
            hypeNative: Boolean = true,
        ): NavDirections = ActionMainInsuranceToDetailFragment2(path, id, url, hypeNative)

        fun actionMainInsuranceToInsurancePremiumNavigation(planInsurance: PlanInsuranceBean? = null):
                NavDirections = ActionMainInsuranceToInsurancePremiumNavigation(planInsurance)
    }
}
