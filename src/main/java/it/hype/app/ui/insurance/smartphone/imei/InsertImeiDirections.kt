/*
 * Builds the two navigation actions that leave the IMEI screen, each an argument-less
 * ActionOnlyNavDirections for one graph action id.
 */
package it.hype.app.ui.insurance.smartphone.imei

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class InsertImeiDirections private constructor() {
  companion object {
    fun actionInsertImeiToImeiInfo(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insertImei_to_imeiInfo)

    fun actionInsertImeiToQuestionarioAdeguatezza(): NavDirections =
        ActionOnlyNavDirections(R.id.action_insertImei_to_questionarioAdeguatezza)
  }
}
