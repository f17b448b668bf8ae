/*
 * Callbacks through which the presenter reports results. loading toggles a progress state and
 * success or error hooks follow a save; the rest show the per-day amount, a restored goal, the
 * can-pay check, and amounts pushed from the set-aside screen.
 */
package it.hype.app.mvp.goal.implementations.addGoal

import android.os.Bundle
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.goal.Goal
import java.math.BigDecimal

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface IView {
    fun loading(show: Boolean)
    fun addSuccessful()
    fun updateSuccessful()
    fun errorInSaveOrUpdate(t: Throwable)
    fun showToDayText(amount: BigDecimal)
    fun restoreOperation(goal: Goal?, savedInstanceState: Bundle?)
    fun errorToDayText()
    fun showCanPay(diffAccounted: BigDecimal, balance: Balance?)
    fun manageAmountPushed(s: String)
}
