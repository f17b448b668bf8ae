/*
 * Callbacks a loan detail view implements so it can show a loading state and a formatted loan.
 */
package it.hype.app.mvp.creditboost.v2.detailloan

import it.hype.core.model.vo.creditboost.PrettyLoan

interface DetailLoanContractView {
    fun showLoader(b: Boolean?)
    fun showLoan(loanBean: PrettyLoan?)
}
