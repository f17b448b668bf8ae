/*
 * Connects the cashback logic to a view. subscribe attaches the view, getCashBackRequest starts
 * the request and forwards its success or error to the view, and unsubscribe detaches the view and
 * disposes the pending request.
 */
package it.hype.app.mvp.buyon.cashbackrequest

import io.reactivex.disposables.Disposable

class CashBackRequestPresenter : ICashBackRequestPresenter {

    val logic: ICashBackRequestLogic by lazy { CashBackRequestLogic() }

    private var view: ICashBackRequestView? = null

    private var subscription: Disposable? = null

    override fun getCashBackRequest() {
        subscription = logic.getCashBackRequest().subscribe(
            { wrapper ->
                view?.showCBRequestSuccess(wrapper)
            },
            { e ->
                view?.showCBRequestError(e)
            }
        )
    }

    override fun subscribe(view: ICashBackRequestView) {
        this.view = view
    }

    override fun unsubscribe() {
        this.view = null
        if (subscription != null) {
            subscription!!.dispose()
        }
    }

}
