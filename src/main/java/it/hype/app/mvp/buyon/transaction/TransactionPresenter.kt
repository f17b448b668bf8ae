/*
 * Connects the view and the logic: getCashBackAmount shows the loader, subscribes to the logic's
 * stream and reports the result or error to whichever view is attached. Every view call is
 * null-safe, so nothing reaches a view after it detaches.
 */
package it.hype.app.mvp.buyon.transaction

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import it.hype.core.model.vo.buyon.transaction.CashBackAmount

class TransactionPresenter : ITransactionPresenter {
    val logic: ITransactionLogic by lazy { TransactionLogic() }
    private var view: ITransactionView? = null
    /**
     * Each request overwrites this, so only the latest is kept; unsubscribe disposes it so no
     * callback arrives after the view leaves.
     */
    private var subscription: Disposable? = null

    override fun getCashBackAmount() {
        view?.showLoader(true)

        val observable: Observable<CashBackAmount> =
                logic.getTotalCashBackAmount()

        subscription = observable.subscribe({ response ->
            view?.showLoader(false)
            view?.showCashBack(response)

        }, { e ->
            view?.showError(e)
            view?.showLoader(false)
        })
    }


    override fun subscribe(view: ITransactionView) {
        this.view = view
    }

    override fun unsubscribe() {
        view = null
        subscription?.dispose()
    }
}
