/*
 * Goal operations the presenter subscribes to, each returned as an Observable: loading a goal by
 * an optional id, saving or updating one, computing a per-day amount from a currency text, current
 * amount and end date, and the user's balance.
 */
package it.hype.app.mvp.goal.implementations.addGoal

import io.reactivex.Observable
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.GoalBundle
import it.hype.core.model.vo.goal.SaveOrUpdateBundle
import java.math.BigDecimal

@Deprecated("Sostituito con la nuova sezione Risparmi")
interface ILogic {
    fun gimmeTheGoal(goalId: Long?): Observable<Goal>
    fun addOrUpdateGoal(goalBundle: GoalBundle) : Observable<SaveOrUpdateBundle>
    fun calculateTotDay(totalCurrencyText: String, currentAmount: BigDecimal, endDate: Long): Observable<BigDecimal>
    val userBalance : Observable<Balance>
}
