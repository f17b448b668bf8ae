/*
 * Builds the navigation actions that leave the credit boost screen, each as a NavDirections that
 * carries an action id and an argument Bundle. The companion's factory functions are the only way
 * in. Four of them wrap a private data class that copies its fields into a Bundle under fixed
 * string keys. The others return ActionOnlyNavDirections, which carries no arguments. A caller
 * hands the result to the navigation controller, which reads actionId and arguments from it.
 */
package it.hype.app.mvp.creditboost.v2.basecreditboost

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.creditboost.SimulationModel
import java.io.Serializable

/**
 * The constructor is private, so callers never create this class and use only the companion's
 * functions.
 */
class CreditBoostFragmentDirections private constructor() {
    private data class ActionCreditBoostFragmentToPositionKeepingFragment(
        val evergreenStatusKey: String = "active_evergreen"
    ) : NavDirections {
        override val actionId: Int = R.id.action_creditBoostFragment_to_positionKeepingFragment

        /**
         * The getter builds a new Bundle on every read, so a caller that edits one Bundle does not
         * change the next one.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // When the caller passes no key, the default "active_evergreen" is written here.
                result.putString("evergreenStatusKey", this.evergreenStatusKey)
                return result
            }
    }

    private data class ActionCreditBoostFragmentToRatingFragment(
        val fromDeeplink: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_creditBoostFragment_to_ratingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromDeeplink", this.fromDeeplink)
                return result
            }
    }

    private data class ActionCreditBoostFragmentToCBRejectedRequestFragment(
        val disclaimerPage: DisclaimerPage? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_creditBoostFragment_to_CBRejectedRequestFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is picked by checking the declared type at runtime. A Parcelable
                // DisclaimerPage goes in with putParcelable, and a Serializable one with
                // putSerializable. If it is neither, no "disclaimerPage" entry is written at all.
                // In the first two cases a null page is still stored under the key.
                if (Parcelable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
                    result.putParcelable("disclaimerPage", this.disclaimerPage as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
                    result.putSerializable("disclaimerPage", this.disclaimerPage as Serializable?)
                }

                return result
            }
    }

    private data class ActionCreditBoostFragmentToSimulationCreditBoostFragment(
        val simulation: SimulationModel? = null,
        val isInstallment: Boolean = false,
        val movementId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_creditBoostFragment_to_simulationCreditBoostFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // SimulationModel uses the same Parcelable-then-Serializable choice, while the
                // boolean and long below are written in every case.
                if (Parcelable::class.java.isAssignableFrom(SimulationModel::class.java)) {
                    result.putParcelable("simulation", this.simulation as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SimulationModel::class.java)) {
                    result.putSerializable("simulation", this.simulation as Serializable?)
                }

                result.putBoolean("isInstallment", this.isInstallment)
                result.putLong("movementId", this.movementId)
                return result
            }
    }

    companion object {
        /**
         * This action, the next one and the last two carry no arguments.
         */
        fun toDisclaimerActivateCBFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_disclaimerActivateCBFragment)

        fun toPendingRequestFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_pendingRequestFragment)

        fun actionCreditBoostFragmentToPositionKeepingFragment(evergreenStatusKey: String = "active_evergreen"): NavDirections =
            CreditBoostFragmentDirections.ActionCreditBoostFragmentToPositionKeepingFragment(evergreenStatusKey)

        fun actionCreditBoostFragmentToRatingFragment(fromDeeplink: Boolean = false): NavDirections =
            CreditBoostFragmentDirections.ActionCreditBoostFragmentToRatingFragment(fromDeeplink)

        fun actionCreditBoostFragmentToCBRejectedRequestFragment(disclaimerPage: DisclaimerPage? = null):
                NavDirections = CreditBoostFragmentDirections.ActionCreditBoostFragmentToCBRejectedRequestFragment(disclaimerPage)

        /**
         * For example, passing only isInstallment = true gives a Bundle with isInstallment true
         * and movementId -1. It also holds a null "simulation" entry when SimulationModel is
         * Parcelable or Serializable.
         */
        fun actionCreditBoostFragmentToSimulationCreditBoostFragment(
            simulation: SimulationModel? = null,
            isInstallment: Boolean = false,
            movementId: Long = -1
        ): NavDirections = CreditBoostFragmentDirections.ActionCreditBoostFragmentToSimulationCreditBoostFragment(
            simulation,
            isInstallment,
            movementId
        )

        fun actionCreditBoostFragmentToBonificoCreditBoostFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_creditBoostFragment_to_bonificoCreditBoostFragment)

        fun actionCreditBoostFragmentToUnpaidInstalmentMessageFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_creditBoostFragment_to_unpaidInstalmentMessageFragment)
    }
}
