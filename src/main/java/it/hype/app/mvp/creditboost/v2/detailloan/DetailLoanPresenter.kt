/*
 * Holds the Loan for the detail screen, restores it from saved state or launch input, and pushes
 * the formatted result to the attached view. The expected order is restoreState, then subscribe,
 * then loadLoan, with unsubscribe when the view leaves. saveInstanceState writes under the same
 * "loan_k" key that both restoreState overloads read.
 */
package it.hype.app.mvp.creditboost.v2.detailloan

import android.content.Context
import android.content.Intent
import android.os.Bundle

import io.reactivex.disposables.CompositeDisposable

import it.hype.core.model.vo.creditboost.Loan

class DetailLoanPresenter(val context: Context?) {

    private var loan: Loan? = null
    private var view: DetailLoanContractView? = null

    private val subscription = CompositeDisposable()
    private val logic = DetailLoanLogic(context)



    fun loadLoan() {
        // If no view is attached, the result is dropped; errors are only printed.
        subscription.add(logic.loadLoan(loan).subscribe({
            view?.showLoan(it)
        }, {
            it.printStackTrace()
        }))
    }

    fun restoreState(intent: Intent?, savedInstanceState: Bundle?) {
        // Saved state takes priority over the launch intent.
        loan = when {
            savedInstanceState != null -> savedInstanceState.getParcelable<Loan>("loan_k")
            intent != null -> intent.getParcelableExtra<Loan>("loan_k")
            else -> null
        }
    }

    fun saveInstanceState(outState: Bundle?) {
        val loan = this.loan
        if (loan != null && outState != null) {
            outState.putParcelable("loan_k", loan)
        }
    }



    fun subscribe(view: DetailLoanContractView?) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear disposes pending work but keeps the composite usable for later loadLoan calls.
        subscription.clear()
    }
    /**
     * Like the Intent overload, but it takes the loan directly when there is no saved state.
     */
    fun restoreState(mLoan: Loan?, savedInstanceState: Bundle?) {

        loan = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("loan_k")
        } else {
            mLoan
        }

    }
}
