/*
 * Passes the logic's bundle or a failure to the caller's callbacks and holds each subscription
 * until unsubscribe.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.getdocument.QarWebViewBundle
import it.hype.app.util.plusAssign

class QarPresenter(private val logic: QarLogic) {
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun getQrConfig(block: (bundle: QarWebViewBundle) -> Unit, onError: () -> Unit) {
        disposables += logic.getQarBundle()
            .subscribe({ qarBundle ->
                block(qarBundle)
            }, { error ->
                error.printStackTrace()
                onError()
            })
    }

    fun unsubscribe() {
        // clear disposes pending subscriptions but keeps the container usable, so getQrConfig can
        // run again.
        disposables.clear()
    }
}
