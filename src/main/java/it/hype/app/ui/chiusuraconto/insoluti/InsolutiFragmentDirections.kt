/*
 * Builds the NavDirections for leaving the insoluti screen. One direction goes to the requisiti
 * screen with an "insoluti" Boolean argument. The other is a plain exit action. The private
 * constructor means these are reached only through the companion functions.
 */
package it.hype.app.ui.chiusuraconto.insoluti

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.R

class InsolutiFragmentDirections private constructor() {
    private data class ActionInsolutiFragmentToRequisitiFragment(
        val insoluti: Boolean = false
    ) : NavDirections {
        /**
         * The id has to exist as an action in the nav graph, or navigate rejects it.
         */
        override val actionId: Int = R.id.action_insolutiFragment_to_requisitiFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The arguments are rebuilt on each read, using the "insoluti" key that the
                // destination reads.
                result.putBoolean("insoluti", this.insoluti)
                return result
            }
    }

    companion object {
        fun actionInsolutiFragmentToRequisitiFragment(insoluti: Boolean = false): NavDirections =
            ActionInsolutiFragmentToRequisitiFragment(insoluti)

        /**
         * ActionOnlyNavDirections carries an empty arguments bundle.
         */
        fun exitAction(): NavDirections = ActionOnlyNavDirections(R.id.exitAction)
    }
}
