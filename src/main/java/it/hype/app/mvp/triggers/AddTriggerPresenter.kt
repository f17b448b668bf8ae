/*
 * Drives the add-trigger screen. It shows a loader, runs the post through the logic, then gives
 * the attached view either the saved trigger or the error.
 */
package it.hype.app.mvp.triggers

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.triggers.Trigger

class AddTriggerPresenter(private val logic: AddTriggerLogic) {

    private val subscriptions = CompositeDisposable()
    private var view: AddTriggerView? = null

    fun addTrigger(trigger: Trigger) {
        view?.showLoader(true)
        subscriptions.add(
            logic.addTrigger(trigger).subscribe(
                {
                    view?.addTrigger(it)
                    view?.showLoader(false)
                },
                {
                    view?.showLoader(false)
                    view?.showError(it)
                }
            )
        )
    }

    fun subscribe(view: AddTriggerView) {
        this.view = view
    }

    /**
     * Drops the view and cancels pending requests. Clear, unlike dispose, leaves the presenter
     * ready to subscribe again.
     */
    fun unsubscribe() {
        this.view = null
        subscriptions.clear()
    }
}
