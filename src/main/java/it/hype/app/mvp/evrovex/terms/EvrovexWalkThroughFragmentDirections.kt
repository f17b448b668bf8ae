/*
 * Holds the one navigation action from the walkthrough to the terms screen, which carries no
 * arguments.
 */
package it.hype.app.mvp.evrovex.terms

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class EvrovexWalkThroughFragmentDirections private constructor() {
    companion object {
        fun toEvrovexTermsFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_evrovexTermsFragment)
    }
}
