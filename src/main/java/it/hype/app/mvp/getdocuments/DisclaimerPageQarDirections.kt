/*
 * Builds navigation directions for the disclaimer screen: one delegates to the graph-wide
 * backToLogin action, and the other is an argument-free action to to_qarWebViewFragment.
 */
package it.hype.app.mvp.getdocuments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R

class DisclaimerPageQarDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections {
            return MainNavigationGraphDirections.backToLogin()
        }

        fun toQarWebViewFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_qarWebViewFragment)
        }
    }
}
