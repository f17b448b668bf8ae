/*
 * Declares the screen callbacks the presenter drives: one layout method per goal status, the
 * loading toggle, and error and result messages. It also declares setGenericPopulate, which the
 * presenter calls after the status layout on every redraw.
 */
package it.hype.app.mvp.goal.implementations.detailGoal

import it.hype.core.model.vo.goal.Goal

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface IView {

    fun archivedGoalLayout()
    fun completedGoalLayout(goal: Goal?)
    fun expiredGoalLayout(goal: Goal?)
    fun impossibleToUpdateGoalWithZero()
    fun loading(show: Boolean)
    fun onGoingGoalLayout(goal: Goal?)
    fun onSuccessDelete()
    fun pausedGoalLayout()
    fun setChecked()
    fun setGenericPopulate(goal: Goal?, isNotCompleted: Boolean)
    fun setUpdateAndChecked()
    fun showBottomSheetDialog(goal: Goal?)
    fun showGenericError()
    fun showMovementByGoal(goal: Goal?)
}
