/*
 * Drives a TriggerListView from TriggerListLogic, showing the loader for each request; subscribe
 * attaches the view and unsubscribe detaches it.
 */
package it.hype.app.mvp.triggers

import io.reactivex.disposables.CompositeDisposable
import it.hype.app.mvp.model.triggers.Trigger

class TriggerListPresenter(private val logic: TriggerListLogic) {
    private var view: TriggerListView? = null
    /**
     * clear rather than dispose, so the presenter stays usable after unsubscribe.
     */
    private val subscriptions = CompositeDisposable()

    fun getTriggerList() {
        view?.showLoader(true)
        subscriptions.add(logic.getTriggers().subscribe({
            view?.showList(it)
            view?.showLoader(false)
        }, {
            view?.showLoader(false)
            view?.showError(it)
        }))
    }

    fun removeTrigger(trigger: Trigger) {
        view?.showLoader(true)
        subscriptions.add(logic.removeTrigger(trigger.id!!.toLong()).subscribe({
            // The view drops the item only after the server confirms deletion.
            view?.removeTrigger(trigger)
            view?.showLoader(false)
        }, {
            view?.showLoader(false)
            view?.showError(it)
        }))
    }


    fun subscribe(view: TriggerListView) {
        this.view = view
    }

    fun unsubscribe() {
        view = null
        // Cancels pending requests so no callbacks reach a detached view.
        subscriptions.clear()
    }
}
