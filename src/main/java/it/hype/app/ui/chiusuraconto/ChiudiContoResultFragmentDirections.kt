/*
 * Builds the two navigation actions, neither with arguments, that the result screen uses: one to
 * the dashboard and one to the profile.
 */
package it.hype.app.ui.chiusuraconto

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class ChiudiContoResultFragmentDirections private constructor() {
    companion object {
        fun toDashboard(): NavDirections = ActionOnlyNavDirections(R.id.toDashboard)

        fun toProfile(): NavDirections = ActionOnlyNavDirections(R.id.toProfile)
    }
}
