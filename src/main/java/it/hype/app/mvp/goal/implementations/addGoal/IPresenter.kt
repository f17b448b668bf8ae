/*
 * Actions the add-goal screen calls on its presenter. subscribe attaches the view that receives
 * results and unsubscribe detaches it, so the other calls report back only between those two.
 */
package it.hype.app.mvp.goal.implementations.addGoal

import android.os.Bundle
import it.hype.core.model.vo.goal.GoalBundle
import java.math.BigDecimal

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface IPresenter {
    fun subscribe(v: IView)
    fun unsubscribe()
    fun addOrUpdateGoal(goalBundle: GoalBundle)
    fun calculateTotDay(totalCurrencyText: String, currentAmount: BigDecimal, endDate: Long)
    fun restoreInstanceState(goalId: Long?, savedInstanceState: Bundle?)
    fun updateBalance()
    fun calculateCanPay(diffAccounted: BigDecimal)
    fun listenAmountPush()
}
