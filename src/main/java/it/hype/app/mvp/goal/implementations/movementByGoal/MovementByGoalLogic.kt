/*
 * Supplies data for the goal movements screen: the goal lookup goes to a shared helper, and the
 * movement stream is built here.
 */
package it.hype.app.mvp.goal.implementations.movementByGoal

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.app.mvp.goal.util.gimmeTheGoalAsObservable
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.movement.Movement
import it.hype.core.model.vo.movement.MovementBean

@Deprecated("Sostituito con la nuova sezione Risparmi")
class MovementByGoalLogic : ILogic {
    /**
     * Emits one Movement built from an empty MovementBean, then completes; the map runs on the
     * main thread because it comes after observeOn.
     */
    override fun getMovementList(): Observable<Movement> = Observable.just(MovementBean())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { movementBean -> Movement(movementBean) }

    override fun gimmeTheGoal(goalId: Long?): Observable<Goal?> = gimmeTheGoalAsObservable(goalId)
}
