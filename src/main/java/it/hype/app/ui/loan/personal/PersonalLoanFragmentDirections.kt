/*
 * Provides the two navigation actions from the personal loan screen, to the destinations named by
 * their ids. Each action is an ActionOnlyNavDirections that holds just an action id and no
 * arguments.
 */
package it.hype.app.ui.loan.personal

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

@Suppress("unused")
@StabilityInferred(parameters = 0)
class PersonalLoanFragmentDirections private constructor() {
  companion object {
    fun actionLoanDetailFragmentToLoanPreventivatoreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loanDetailFragment_to_loanPreventivatoreFragment)

    fun actionLoanDetailFragmentToLoanDetailFragmentV2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loanDetailFragment_to_loanDetailFragmentV2)
  }
}
