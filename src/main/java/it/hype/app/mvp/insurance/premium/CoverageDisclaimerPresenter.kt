/*
 * Links a view to the disclaimer logic. It keeps the attached view between subscribe and
 * unsubscribe and turns each request into loading, result or error callbacks.
 */
package it.hype.app.mvp.insurance.premium

import io.reactivex.disposables.Disposable

class CoverageDisclaimerPresenter {

    private var view: CoverageDisclaimerView? = null
    private val logic: CoverageDisclaimerLogic = CoverageDisclaimerLogic()

    private var disposable: Disposable? = null

    fun showDisclaimer(url: String?) {
        view?.loading(true)
        // A null url becomes empty; the view is read at callback time, so results arriving after
        // unsubscribe reach no view.
        disposable = logic.showDisclaimer(url ?: "").subscribe({
            view?.loading(false)
            view?.showDisclaimer(it)
        }, {
            it.printStackTrace()
            view?.error()
            view?.loading(false)
        })
    }

    fun subscribe(view: CoverageDisclaimerView) {
        this.view = view
    }

    fun unsubscribe() {
        this.view = null
    }
}
