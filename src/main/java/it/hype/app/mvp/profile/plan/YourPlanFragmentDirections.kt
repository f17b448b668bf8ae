/*
 * Supplies the action that navigates from this screen to the help destination, reachable only
 * through the companion.
 */
package it.hype.app.mvp.profile.plan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class YourPlanFragmentDirections private constructor() {

    companion object {
        fun toHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_helpFragment)
    }
}
