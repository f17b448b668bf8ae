/*
 * Runs the contest load from MgmLogic and forwards the result or error to the attached MgmView.
 * The subscription is held in a CompositeDisposable until unsubscribe.
 */
package it.hype.app.mvp.membergetmember.main

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

@Deprecated("Replaced by new Loyalty")
class MgmPresenter(private val logic: MgmLogic) {
    private val disposables = CompositeDisposable()
    private var view: MgmView? = null

    /**
     * Shows the loader first and hides it on both success and error.
     */
    fun contestActive() {
        view?.loading(true)
        disposables += logic.contestActive()
            .subscribe({
                view?.loading(false)
                view?.showCardBadge(it.card)
                view?.showIsActive(it.main)
                view?.showWT(it.wt)

            }, {
                view?.loading(false)
                view?.showError()
            })
    }

    fun subscribe(view: MgmView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // clear, unlike dispose, keeps the container usable, so a later subscribe followed by
        // contestActive still works.
        disposables.clear()
    }
}
