/*
 * Connects the confirm-purchase view to PreventiviLogic. getPreventivo and makeBonifico start Rx
 * subscriptions whose results and errors go to the attached view. unsubscribe drops the view and
 * disposes each stored subscription. Callbacks that arrive with no view attached do nothing.
 */
package it.hype.app.mvp.insurance.auto.confirmBuy

import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.disposables.Disposable

import it.hype.core.model.vo.insurance.auto.Recap

@StabilityInferred(parameters = 0)
class ConfirmPresenter : IConfirmPreventiviPresenter {
    private var view: IConfirmPreventiviView? = null
    private var logic: PreventiviLogic = PreventiviLogic()
    private var disposables = mutableListOf<Disposable>()

    override fun getPreventivo() {
        disposables.add(
            logic.preventivi.subscribe(
                { recap: Recap? -> view?.showPreventivo(recap) },
                { e: Throwable -> view?.error(e) })
        )
    }

    override fun makeBonifico(pin: String?) {
        // Loading is turned off in both the success and the error callback, so it never stays on
        // after the request ends.
        view?.loading(true)

        disposables.add(
            logic.makeBonifico(pin).subscribe(
                {
                    view?.loading(false)
                    view?.showBonificoSuccess(it)
                },
                {
                    view?.loading(false)
                    view?.error(it)
                }
            )
        )
    }

    override fun subscribe(view: IConfirmPreventiviView) {
        this.view = view
    }

    override fun unsubscribe() {
        this.view = null
        disposables.forEach { it.dispose() }
    }
}
