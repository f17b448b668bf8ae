/*
 * Declares the goal operations the presenter subscribes to. Most emit the resulting Goal so the
 * screen can be redrawn, checkIfCompleted emits a Boolean, and deleteGoal only signals completion.
 */
package it.hype.app.mvp.goal.implementations.detailGoal

import io.reactivex.Completable
import io.reactivex.Observable
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.goal.Goal

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface ILogic {
    fun checkIfCompleted(): Observable<Boolean>
    fun deleteGoal(): Completable
    fun getIfCompleted(): Observable<Goal>
    fun moveRestToSpend(): Observable<Goal>
    fun pausedSwitchedAction(isChecked: Boolean): Observable<Goal>
    fun gimmeTheGoal(): Observable<Goal>
    fun updateCategory(category: Category?): Observable<Goal>
    fun updateStatus(): Observable<Goal>
    fun getGoalModified(): Observable<Goal>
}
