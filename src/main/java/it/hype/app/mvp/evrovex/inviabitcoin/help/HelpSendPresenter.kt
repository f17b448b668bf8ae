/*
 * Connects HelpSendView to HelpSendLogic, and every callback goes through the nullable view. Call
 * subscribe before getData, or the loader and results are dropped. unsubscribe detaches the view
 * and clears pending subscriptions, so no result reaches a destroyed view.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.help

import io.reactivex.disposables.CompositeDisposable

class HelpSendPresenter {

    private val subscriptions = CompositeDisposable()
    private var view: HelpSendView? = null

    private val logic = HelpSendLogic()

    fun subscribe(view: HelpSendView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
        subscriptions.clear()
    }

    fun getData() {
        // The loader is hidden again on both success and error.
        view?.showLoader()
        subscriptions.add(
            logic.getData().subscribe(
                {
                    view?.showData(it)
                    view?.showLoader(false)
                },
                {
                    view?.showError(it)
                    view?.showLoader(false)
                }
            )
        )
    }
}
