/*
 * Data source for the goal movements screen: a stream of movements, and a stream that resolves a
 * possibly null goal from a nullable id.
 */
package it.hype.app.mvp.goal.implementations.movementByGoal

import io.reactivex.Observable
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.movement.Movement

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface ILogic {
    fun getMovementList(): Observable<Movement>
    fun gimmeTheGoal(goalId: Long?): Observable<Goal?>
}
