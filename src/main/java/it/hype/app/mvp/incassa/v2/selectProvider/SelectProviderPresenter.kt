/*
 * Connects SelectProviderLogic to a SelectProviderView. subscribe attaches the view, getProviders
 * toggles loading around the request, and unsubscribe detaches the view and disposes pending
 * requests.
 */
package it.hype.app.mvp.incassa.v2.selectProvider

import io.reactivex.disposables.CompositeDisposable

class SelectProviderPresenter(private val logic: SelectProviderLogic) {

    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private var view: SelectProviderView? = null

    fun getProviders() {

        view?.loading(true)

        subscriptions.add(
        logic.getProviders()
            .subscribe({ list ->
                           view?.showListProviders(list)
                           view?.loading(false)
            }, {
                // The throwable is dropped, so the view only learns that loading failed.
                error -> view?.error()
                         view?.loading(false)
            }))
    }

    fun subscribe(view: SelectProviderView) {
        this.view = view
    }

    /**
     * Nulling the view first makes any callback that still runs a no-op.
     */
    fun unsubscribe() {
        this.view = null
        subscriptions.clear()
    }
}
