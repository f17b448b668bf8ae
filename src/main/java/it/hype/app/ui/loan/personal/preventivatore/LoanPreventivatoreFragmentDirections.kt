/*
 * Builds the navigation actions that lead out of the loan preventivatore screen. One action goes
 * to the loans menu with no arguments, and the other goes to the SPC screen carrying an optional
 * LoanSpcArguments. Callers get both through the companion object, because the private constructor
 * blocks instances.
 */
package it.hype.app.ui.loan.personal.preventivatore

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.loans.LoanSpcArguments
import java.io.Serializable

@StabilityInferred(parameters = 0)
class LoanPreventivatoreFragmentDirections private constructor() {
  private data class ActionLoanPreventivatoreFragmentToLoanSpcFragment(
    val loanSpc: LoanSpcArguments? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loanPreventivatoreFragment_to_loanSpcFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type is checked at runtime and Parcelable is tried first, so a type that is both
        // goes in as Parcelable. If neither matches, the Bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
          result.putParcelable("loanSpc", this.loanSpc as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LoanSpcArguments::class.java)) {
          result.putSerializable("loanSpc", this.loanSpc as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionLoanPreventivatoreFragmentToLoansMenuFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loanPreventivatoreFragment_to_loansMenuFragment)

    /**
     * With the default null, the "loanSpc" key is still written, holding null.
     */
    fun actionLoanPreventivatoreFragmentToLoanSpcFragment(loanSpc: LoanSpcArguments? = null):
        NavDirections = ActionLoanPreventivatoreFragmentToLoanSpcFragment(loanSpc)
  }
}
