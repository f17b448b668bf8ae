/*
 * Builds navigation actions that take no arguments and lead away from the requisiti screen: a
 * general exit, the survey screen and the third-party screen. Each action wraps only a resource
 * id, and the private constructor leaves the companion functions as the only entry point.
 */
package it.hype.app.ui.chiusuraconto.requisiti

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class RequisitiFragmentDirections private constructor() {
    companion object {
        fun exitAction(): NavDirections = ActionOnlyNavDirections(R.id.exitAction)

        fun actionRequisitiFragmentToSurveyFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_requisitiFragment_to_surveyFragment)

        fun actionRequisitiFragmentToThirdPartyFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_requisitiFragment_to_thirdPartyFragment)
    }
}
