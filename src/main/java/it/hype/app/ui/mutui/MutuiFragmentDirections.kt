/*
 * Builds the argument-free navigation action from the loan screen to the detail screen.
 */
package it.hype.app.ui.mutui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class MutuiFragmentDirections private constructor() {
  companion object {
    /**
     * Carries only the action id.
     */
    fun actionMutuiLoanFragmentToMutuiDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mutuiLoanFragment_to_mutuiDetailFragment)
  }
}
