/*
 * Shows the loader and requests the address and slides. It then passes the result or an error to
 * whichever view is attached.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.consolida

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.HypeCrashlytics
import it.hype.app.util.plusAssign

class ConsolidaPresenter constructor (private val logic: ConsolidaLogic) {
    private var view: ConsolidaView? = null
    private val disposables = CompositeDisposable()

    /**
     * subscribe must be called first; otherwise view is null and every call on it is skipped. The
     * loader is hidden on both outcomes.
     */
    fun getConsolidaWT() {
        view?.loading(true)
        disposables += logic.getWt().subscribe( {
            view?.showConsolidaWT(it.first, it.second)
            view?.loading(false)
        }, {
            HypeCrashlytics.logException(it)
            view?.showError()
            view?.loading(false)
        })
    }

    fun subscribe(view: ConsolidaView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear disposes the pending request but leaves the container usable for a later request.
        disposables.clear()
    }
}
