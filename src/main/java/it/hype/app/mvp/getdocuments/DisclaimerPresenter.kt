/*
 * Subscribes to the logic's disclaimer fetch and passes the page to block, or prints the stack
 * trace and calls onError; each subscription is held so that unsubscribe can clear them all.
 */
package it.hype.app.mvp.getdocuments

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign
import it.hype.core.model.vo.DisclaimerPage

class DisclaimerPresenter(private val logic: DisclaimerLogic) {
    private val disposables = CompositeDisposable()

    fun getDisclaimer(block: (DisclaimerPage?) -> Unit, onError: () -> Unit) { disposables += logic
        .fetchDisclaimer()
        .subscribe(
            { block(it) },
            {
                it.printStackTrace()
                onError()
            }
        )
    }

    fun unsubscribe() = disposables.clear()
}
