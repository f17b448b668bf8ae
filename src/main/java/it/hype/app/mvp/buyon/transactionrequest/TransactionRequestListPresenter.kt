/*
 * Connects a view to the transaction request list logic. Each new request replaces the previous
 * subscription, and its list or error goes to whichever view is attached when it arrives.
 */
package it.hype.app.mvp.buyon.transactionrequest

import io.reactivex.disposables.Disposable

class TransactionRequestListPresenter : ITransactionRequestListPresenter {

    private var view: ITransactionRequestListView? = null
    private var subscription: Disposable? = null
    val logic: ITransactionRequestListLogic by lazy { TransactionRequestListLogic() }

    override fun getTransactionRequestList(index: String) {

        // Disposing first stops an earlier, slower request from delivering a stale list after a
        // newer index was asked for.
        subscription?.dispose()
        subscription = logic.getTransactionPaymentList(index).subscribe(
            { transactionRequestList -> view?.loadTransactionRequestData(transactionRequestList) },
            { error -> view?.showError(error) }
        )
    }

    override fun subscribe(view: ITransactionRequestListView) {
        this.view = view
    }

    override fun unsubscribe() {
        view = null
        subscription?.dispose()
    }
}
