/*
 * Builds the NavDirections for the two argument-free actions that leave the IMEI screen: manual
 * IMEI entry and the adequacy questionnaire.
 */
package it.hype.app.ui.insurance.smartphone.imei

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class GetMyImeiDirections private constructor() {
    companion object {
        fun actionGetMyImeiToInsertImei(): NavDirections =
            ActionOnlyNavDirections(R.id.action_getMyImei_to_insertImei)

        fun actionGetMyImeiToQuestionarioAdeguatezza(): NavDirections =
            ActionOnlyNavDirections(R.id.action_getMyImei_to_questionarioAdeguatezza)
    }
}
