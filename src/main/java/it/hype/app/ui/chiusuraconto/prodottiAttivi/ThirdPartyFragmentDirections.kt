/*
 * Builds navigation directions from this screen, either to the survey screen or through the exit
 * action, as argument-free NavDirections wrapping fixed action ids.
 */
package it.hype.app.ui.chiusuraconto.prodottiAttivi

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.R

class ThirdPartyFragmentDirections private constructor() {
    companion object {

        fun actionThirdPartyFragmentToSurveyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_thirdPartyFragment_to_surveyFragment)

        fun exitAction(): NavDirections = ActionOnlyNavDirections(R.id.exitAction)
    }
}
