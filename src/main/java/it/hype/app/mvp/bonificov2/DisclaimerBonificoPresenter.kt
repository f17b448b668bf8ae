/*
 * Loads the disclaimer through the logic and passes it to whichever view is attached, showing its
 * loader around the request. Call subscribe before getData, or the results reach no view.
 * unsubscribe hides the loader and cancels pending subscriptions.
 */
package it.hype.app.mvp.bonificov2

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

class DisclaimerBonificoPresenter(
    private val logic: BonificoDisclaimerLogic,
) {

    private var view: BonificoDisclaimerView? = null
    private val disposables = CompositeDisposable()

    fun getData() {
        view?.loading(true)
        disposables += logic.getData().subscribe({ disclaimer ->
            view?.showData(disclaimer)
            view?.loading(false)
        }, {
            view?.error()
            view?.loading(false)
        })
    }

    fun subscribe(view: BonificoDisclaimerView) {
        this.view = view
    }

    fun unsubscribe() {
        view?.loading(false)
        this.view = null
        disposables.clear()
    }

}
