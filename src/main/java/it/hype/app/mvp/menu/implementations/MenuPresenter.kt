/*
 * Connects MenuLogic to a MenuView attached by subscribe: getPrettyData shows the loader, then
 * hides it and either shows the data or only logs the error; unsubscribe drops the view and
 * disposes the pending load.
 */
package it.hype.app.mvp.menu.implementations

import io.reactivex.disposables.Disposable

import timber.log.Timber

class MenuPresenter {

    private var subscription: Disposable? = null
    private val logic = MenuLogic()
    private var view: MenuView? = null

    fun getPrettyData() {
        view?.showLoader(true)
        subscription = logic.getPrettyData()
            .subscribe({ menuData ->
                view?.showLoader(false)
                view?.showData(menuData)
            }, { error ->
                view?.showLoader(false)
                Timber.d(error)
            })
    }

    fun subscribe(view: MenuView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        subscription?.dispose()
    }

}
