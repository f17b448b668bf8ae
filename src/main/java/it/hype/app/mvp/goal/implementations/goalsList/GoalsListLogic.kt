/*
 * Thin data layer for the goals list that passes the forceRefresh flag straight to the shared
 * goals loader and returns its stream.
 */
package it.hype.app.mvp.goal.implementations.goalsList

import io.reactivex.Observable
import it.hype.app.mvp.goal.util.loadGoalsAsObservable
import it.hype.core.model.vo.goal.GoalsReport

@Deprecated("Sostituito con la nuova sezione Risparmi")
class GoalsListLogic {
    fun loadGoal(forceRefresh: Boolean): Observable<GoalsReport> = loadGoalsAsObservable(forceRefresh)
}
