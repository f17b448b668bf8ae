/*
 * Presenter contract for the goal movements screen, where subscribe attaches the view before any
 * load call.
 */
package it.hype.app.mvp.goal.implementations.movementByGoal

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface IPresenter {
    fun subscribe(v: IView)
    fun getMovementList()
    fun getTitle()
    fun setProgressBar()

    fun unsubscribe()
}
