/*
 * Offers the navigation action from the result screen to the dashboard destination, with no
 * arguments.
 */
package it.hype.app.mvp.evrovex

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class EvrovexResultFragmentDirections private constructor() {
    companion object {
        /**
         * A new NavDirections is built on each call, carrying only the action id and no argument
         * Bundle.
         */
        fun toEvrovexDashboard(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovexDashboard)
    }
}
