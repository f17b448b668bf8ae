/*
 * Connects an IRenewalView to RenewalLogic. getData shows the loader, then hides it and forwards
 * either the data or an error. subscribe sets the view, and unsubscribe clears it and disposes
 * every stored request.
 */
package it.hype.app.mvp.insurance.auto.recap.renewal

import io.reactivex.disposables.Disposable

import java.util.ArrayList

class RenewalPresenter {

    private var view: IRenewalView? = null
    private var logic = RenewalLogic()
    private val disposables: MutableList<Disposable> = ArrayList()

    fun getData() {
        view?.loading(true)
        disposables.add(
            logic.getData()
                .subscribe({ data ->
                    view?.loading(false)
                    view?.showData(data)
                }, {
                    view?.loading(false)
                    view?.error()
                })
        )
    }

    fun subscribe(view: IRenewalView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        disposables.forEach { it.dispose() }
    }
}
