/*
 * Callbacks through which the goals list presenter delivers a loaded report, an error and loader
 * visibility to the screen.
 */
package it.hype.app.mvp.goal.implementations.goalsList

import it.hype.core.model.vo.goal.GoalsReport

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface GoalsListView {
    fun handleLoadSuccess(goalsReport: GoalsReport)
    fun handleLoadError(t: Throwable)
    fun showLoader(show: Boolean)
}
