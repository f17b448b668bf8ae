/*
 * Runs the unpaid-instalment check on each click and routes its result to the attached view.
 * subscribe and unsubscribe attach and detach the view, and unsubscribe also cancels any checks
 * still pending.
 */
package it.hype.app.mvp.creditboost.v2.blocked

import io.reactivex.disposables.CompositeDisposable

class UnpaidInstMsgPresenter {

    private var view : UnpaidInstMsgView? = null
    private val logic: UnpaidInstMsgLogic = UnpaidInstMsgLogic()
    private val subscription = CompositeDisposable()

    fun onClick() {
        val obs = logic.checkIfThereAreInstalmentsNotPaid()
        subscription.add(
                obs.subscribe ({
                    // Only a status with unpaid instalments opens the payment screen. Otherwise
                    // the click has no visible effect.
                    it.let { it ->
                        if (it.areNotPaidInstallments ) {
                            view?.openPaymentOfInstalments(it)
                        }
                    }
                },
                        {error-> view?.showError(error)})
        )
    }

    fun subscribe(view: UnpaidInstMsgView){
        this.view = view
    }

    fun unsubscribe(){
        view = null
        // clear() keeps the container usable when the view subscribes again
        subscription.clear()
    }
}
