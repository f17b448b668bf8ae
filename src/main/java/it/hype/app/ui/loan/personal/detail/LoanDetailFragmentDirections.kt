/*
 * Provides the navigation action from the loan detail screen to the loans menu; the class cannot
 * be instantiated, so callers use the companion factory.
 */
package it.hype.app.ui.loan.personal.detail

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

@StabilityInferred(parameters = 0)
public class LoanDetailFragmentDirections private constructor() {
    public companion object {
        public fun actionLoanDetailFragmentVToLoansMenuFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_loanDetailFragmentV_to_loansMenuFragment)
    }
}
