/*
 * Links the fragment to CoerenzaLogic. setContract shows the loader, runs the save, then hides the
 * loader and reports success or error to the attached view. The view is null between unsubscribe
 * and subscribe, so the safe calls drop any result that arrives then. unsubscribe also disposes
 * every save started so far.
 */
package it.hype.app.mvp.insurance.auto.informativa

import io.reactivex.disposables.Disposable

class CoerenzaPresenter: ICoerenzaPresenter {

    private var view : ICoerenzaView? = null
    private var logic = CoerenzaLogic()
    private var disposables = mutableListOf<Disposable>()

    override fun setContract() {
        view?.loading(true)
        disposables.add(logic.setContract().subscribe({
            view?.contractSaved(it)
            view?.loading(false)
        }, {
            view?.loading(false)
            view?.error()
        }))
    }

    override fun subscribe(view: ICoerenzaView) {
        this.view = view
    }

    override fun unsubscribe() {
        view = null
        disposables.forEach { it.dispose() }
    }
}
