/*
 * Holds the navigation actions available from the periodic transfer selector screen; each factory
 * wraps a fixed action id with no arguments.
 */
package it.hype.app.ui.bonifico.periodico.selector

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.R

/**
 * The private constructor leaves only the companion factories usable.
 */
class PeriodicSelectorFragmentDirections private constructor() {
    companion object {
        fun actionPeriodicSelectorFragmentToRiepilogoFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_periodicSelectorFragment_to_riepilogoFragment2)

        fun actionPeriodicSelectorFragmentToModaleInformativaBonifici(): NavDirections = ActionOnlyNavDirections(R.id.action_periodicSelectorFragment_to_modaleInformativaBonifici)
    }
}
