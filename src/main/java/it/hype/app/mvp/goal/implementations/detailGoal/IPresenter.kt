/*
 * Lists the actions the goal detail screen can trigger. subscribe attaches the view, and
 * unsubscribe detaches it and cancels pending subscriptions.
 */
package it.hype.app.mvp.goal.implementations.detailGoal

import it.hype.core.model.vo.category.Category

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface IPresenter {

    fun subscribe(v: IView)
    fun unsubscribe()

    fun checkSheetDialog()
    fun deleteGoal()
    fun getIfCompleted()
    fun goalCheckBoxAction()
    fun moveRestToSpend()
    fun pausedSwitchedAction(isChecked: Boolean)
    fun populateLayout()
    fun updateBalance()
    fun updateCategory(category: Category?)
    fun updateStatus()
    fun updateView()

}
