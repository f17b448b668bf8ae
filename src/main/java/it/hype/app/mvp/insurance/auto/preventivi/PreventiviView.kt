/*
 * Callbacks the presenter uses to report loading state, failures, the description map, the quote
 * list and a finished deletion.
 */
package it.hype.app.mvp.insurance.auto.preventivi

import it.hype.core.model.vo.insurance.auto.Preventive

interface PreventiviView {
    fun loading(isLoading :Boolean)
    fun error()
    fun showInitialDescAuto(description: Map<String, String>?)
    fun showPreventivi(preventives: List<Preventive>?)
    fun preventiveDeleted(quoteId: String?)
}
