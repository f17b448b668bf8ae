/*
 * Subscribes to the logic's bundle request, sends the result to one callback and any failure to
 * the error callback, and holds each subscription until unsubscribe clears it.
 */
package it.hype.app.mvp.qar

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.getdocument.QarWebViewBundle
import it.hype.app.util.plusAssign

class QarPresenter(private val logic: QarLogic) {

    private val disposables = CompositeDisposable()

    fun getQrConfig(
        block: (QarWebViewBundle) -> Unit,
        onError: () -> Unit
    ) {
        disposables += logic.getQarBundle()
            .subscribe(block) {
                it.printStackTrace()
                onError()
            }
    }

    fun unsubscribe() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // requests.
        disposables.clear()
    }

}
