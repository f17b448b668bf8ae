/*
 * Supplies the argument-free action from the adequacy survey to terms and conditions, which the
 * survey's continue button triggers.
 */
package it.hype.app.ui.insurance.smartphone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class QuestionarioAdeguatezzaDirections private constructor() {
    companion object {
        fun actionQuestionarioAdeguatezzaToTermsConditions(): NavDirections = 
            ActionOnlyNavDirections(R.id.action_questionarioAdeguatezza_to_termsConditions)
    }
}
