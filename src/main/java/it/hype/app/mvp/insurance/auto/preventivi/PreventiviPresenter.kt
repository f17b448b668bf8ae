/*
 * Presenter that forwards requests for the initial auto description, the quote list and quote
 * deletion to PreventiviLogic and passes each result or failure to the attached PreventiviView. A
 * view must be attached with subscribe before results can reach it. Each subscription goes into
 * one CompositeDisposable that unsubscribe clears.
 */
package it.hype.app.mvp.insurance.auto.preventivi

import io.reactivex.disposables.CompositeDisposable

class PreventiviPresenter {

    private var logic: PreventiviLogic = PreventiviLogic()
    private var disposables: CompositeDisposable = CompositeDisposable()
    private var view: PreventiviView? = null

    fun subscribe(view:PreventiviView) {
        this.view = view
    }

    fun unsubscribe() {
        // With view set to null, every callback's safe call does nothing, so a late emission
        // cannot touch a detached view.
        view =  null
        disposables.clear()
    }

    fun getInitialDescAuto() {
        view?.loading(true)
        disposables.add(
            logic.getInitialDescAuto()
                .subscribe({map ->
                    view?.showInitialDescAuto(map)
                    view?.loading(false)
                }) { throwable ->
                    view?.error()
                    view?.loading(false)
                }
        )
    }

    fun getPreventivi() {
        view?.loading(true)
        disposables.add(
            logic.getPreventivi()
            .subscribe({ list ->
                view?.loading(false)
                view?.showPreventivi(list)
            }) { throwable ->
                view?.loading(false)
                view?.error()
             }
        )
    }

    /**
     * Unlike the two loaders, this call never toggles loading; the view only receives the string
     * the logic emits.
     */
    fun deletePreventive(quoteId :String) {
        disposables.add(
            logic.deletePreventive(quoteId)
                .subscribe({ s ->  view?.preventiveDeleted(s) })
                { throwable ->  view?.error() }
        )
    }

}
