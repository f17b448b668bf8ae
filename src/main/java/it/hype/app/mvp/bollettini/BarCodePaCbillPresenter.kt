/*
 * Runs BarCodePaCbillLogic.checkMatrix and sends the Bollettino or the error to the attached view.
 * subscribe attaches the view, and unsubscribe detaches it and disposes the last subscription.
 */
package it.hype.app.mvp.bollettini

import io.reactivex.disposables.Disposable

class BarCodePaCbillPresenter {

    private val logic: BarCodePaCbillLogic = BarCodePaCbillLogic()
    private var subscription: Disposable? = null
    private var view: PaCBillScannerQrView? = null

    fun checkMatrix(matrixCode: String) {
        // No scheduler is set, so the work runs on the calling thread. A new call replaces the
        // stored subscription.
        subscription = logic.checkMatrix(matrixCode)
            .subscribe(
                { result -> view?.onSuccess(result) },
                { throwable -> view?.onFailure(throwable) }
            )
    }

    fun subscribe(view: PaCBillScannerQrView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        subscription?.dispose()
    }
}
