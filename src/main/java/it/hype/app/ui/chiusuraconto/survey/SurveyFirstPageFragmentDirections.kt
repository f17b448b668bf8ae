/*
 * Companion factories return NavDirections for leaving the first survey page: one moves on to the
 * second page, and the other fires the shared exit action.
 */
package it.hype.app.ui.chiusuraconto.survey

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class SurveyFirstPageFragmentDirections private constructor() {
  companion object {
    fun actionSurveyFragmentToSurveySecondPageFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_surveyFragment_to_surveySecondPageFragment)

    fun exitAction(): NavDirections = ActionOnlyNavDirections(R.id.exitAction)
  }
}
