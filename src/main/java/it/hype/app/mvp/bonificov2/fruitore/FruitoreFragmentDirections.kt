/*
 * Supplies argument-free navigation directions for two actions of the navigation graph, reachable
 * only through the companion object.
 */
package it.hype.app.mvp.bonificov2.fruitore

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class FruitoreFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections, which carries just the action id and an
         * empty arguments bundle.
         */
        fun toAgevolazioneFiscaleFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_agevolazioneFiscaleFragment)
        fun toRiepilogoFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_riepilogoFragment)
    }
}
