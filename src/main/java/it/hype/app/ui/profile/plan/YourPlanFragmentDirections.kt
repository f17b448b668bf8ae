/*
 * Builds the navigation actions that leave the your-plan screen. Two of them take no arguments and
 * carry only a destination action id, while the document-list action passes an array of documents.
 */
package it.hype.app.ui.profile.plan

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.ProfileNavigationDirections
import it.hype.app.R
import it.hype.app.ui.profile.DocumentEntity

@StabilityInferred(parameters = 0)
class YourPlanFragmentDirections private constructor() {
    companion object {
        fun actionYourPlanToHelpFragmentOld(): NavDirections =
                ActionOnlyNavDirections(R.id.action_your_plan_to_helpFragmentOld)

        fun toHelpFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_helpFragment)

        /**
         * Delegates to ProfileNavigationDirections, so this screen reuses that action and its
         * argument handling instead of defining its own.
         */
        fun toIdDocumentsList(idDocumentList: Array<DocumentEntity>):
                NavDirections = ProfileNavigationDirections.toIdDocumentsList(idDocumentList)
    }
}
