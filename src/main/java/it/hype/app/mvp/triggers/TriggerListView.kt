/*
 * Callbacks the presenter uses to render list, loader, errors and removals.
 */
package it.hype.app.mvp.triggers

import it.hype.app.mvp.model.triggers.Trigger

interface TriggerListView {
    fun showError(e: Throwable?)
    fun showList(l: List<Trigger>)
    fun showLoader(toShow: Boolean)
    fun removeTrigger(trigger: Trigger)
}
