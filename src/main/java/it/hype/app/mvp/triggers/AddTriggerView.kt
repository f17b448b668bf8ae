/*
 * Callbacks the add-trigger presenter uses to update its screen.
 */
package it.hype.app.mvp.triggers

import it.hype.app.mvp.model.triggers.Trigger

interface AddTriggerView {
    fun addTrigger(trigger: Trigger)
    fun showLoader(toShow: Boolean)
    fun showError(e: Throwable?)
}
