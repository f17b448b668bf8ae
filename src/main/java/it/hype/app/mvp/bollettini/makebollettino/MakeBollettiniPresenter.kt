/*
 * Connects a MakeBollettiniView to MakeBollettiniLogic. subscribe attaches the view, and pay shows
 * a loader and then forwards either the result or the error to it. unsubscribe detaches the view
 * and disposes any payment still in flight.
 */
package it.hype.app.mvp.bollettini.makebollettino

import io.reactivex.disposables.CompositeDisposable

import it.hype.app.util.plusAssign
import it.hype.core.model.vo.bollettini.Bollettino

class MakeBollettiniPresenter {

    private val subscriptions = CompositeDisposable()
    private val logic = MakeBollettiniLogic()

    private var view: MakeBollettiniView? = null

    fun subscribe(view: MakeBollettiniView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear disposes pending payments but keeps the container usable, so the presenter can be
        // subscribed again.
        subscriptions.clear()
    }

    fun pay(bollettino: Bollettino, pin: String? = null) {
        view?.showLoader(true)

        // Each callback hides the loader first, and it goes through the nullable view in case
        // unsubscribe ran meanwhile.
        subscriptions += logic.pay(bollettino, pin)
            .subscribe(
                {
                    view?.showLoader(false)
                    view?.showResult(it)
                },
                {
                    view?.showLoader(false)
                    view?.showError(it)
                }
            )
    }
}
