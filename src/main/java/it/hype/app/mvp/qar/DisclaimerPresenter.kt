/*
 * Subscribes the caller's callbacks to the logic's disclaimer fetch and keeps each subscription in
 * one composite, so unsubscribe disposes all pending ones and the presenter stays usable.
 */
package it.hype.app.mvp.qar

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.DisclaimerPage

class DisclaimerPresenter(private val logic: DisclaimerLogic) {
    private val disposables = CompositeDisposable()

    fun getDisclaimer(block: (DisclaimerPage?) -> Unit, onError: (Throwable) -> Unit){
        disposables += logic.fetchDisclaimer().subscribe({
            block(it)
        }, {
            onError(it)
        })
    }

    fun unsubscribe() {
        disposables.clear()
    }
}
