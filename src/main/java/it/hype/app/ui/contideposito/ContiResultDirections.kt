/*
 * Builds the argument-less navigation actions to_dash and exitFlowAction, each wrapped in
 * ActionOnlyNavDirections.
 */
package it.hype.app.ui.contideposito

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class ContiResultDirections private constructor() {
  companion object {
    fun toDash(): NavDirections = ActionOnlyNavDirections(R.id.to_dash)

    fun exitFlowAction(): NavDirections = ActionOnlyNavDirections(R.id.exitFlowAction)
  }
}
