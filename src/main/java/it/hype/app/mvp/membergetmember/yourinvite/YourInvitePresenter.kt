/*
 * Drives the invite view. subscribe attaches the view; getAll shows the loader and pushes each
 * part of the loaded bundle into the view; unsubscribe detaches the view and clears pending loads.
 */
package it.hype.app.mvp.membergetmember.yourinvite

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.util.plusAssign

@Suppress("MemberVisibilityCanBePrivate")
@Deprecated("Replaced by new Loyalty")
class YourInvitePresenter(private val logic: YourInviteLogic) {

    private var view: YourInviteView? = null

    private val compositeDisposable = CompositeDisposable()

    fun getAll() {
        view?.showLoader(true)

        // Points and badges appear only for an active bundle. Both success and error paths end by
        // hiding the loader.
        compositeDisposable += logic.getAll().subscribe({
            with(it) {
                if (active) {
                    view?.showPoints(points)
                    view?.showBadges(badges)
                }
                view?.yourInvited(avatars)
                view?.setSupportUrl(supportUrl)
                view?.setFooter(footer)
                view?.showLoader(false)
            }
        }, {
            view?.showError()
            view?.showLoader(false)
        })
    }

    fun subscribe(view: YourInviteView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        compositeDisposable.clear()
    }

}
