/*
 * Connects BarCodePaCbillLogic to a PaCBillScannerQrView. subscribe attaches the view, checkMatrix
 * passes the result or error to it, and unsubscribe detaches it and disposes the pending check.
 */
package it.hype.app.ui.bollettini

import io.reactivex.disposables.Disposable

class BarCodePaCbillPresenter {

    private val logic = BarCodePaCbillLogic()
    private var subscription: Disposable? = null
    private var view: PaCBillScannerQrView? = null

    fun checkMatrix(matrixCode: String) {
        // No scheduler is set, so callbacks run on the subscribing thread; with no view attached
        // they are dropped.
        subscription = logic.checkMatrix(matrixCode).subscribe({
            view?.onSuccess(it)
        }, {
            view?.onFailure(it)
        })
    }

    fun subscribe(view: PaCBillScannerQrView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        subscription?.dispose()
    }
}
