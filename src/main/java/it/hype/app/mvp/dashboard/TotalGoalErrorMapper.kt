/*
 * Recovers from a failed balance fetch by printing the stack trace and substituting a BalanceBean
 * with every total at zero.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.Function
import it.hype.core.model.vo.financialsituation.BalanceBean

object TotalGoalErrorMapper : Function<Throwable, BalanceBean> {
    override fun apply(it: Throwable): BalanceBean {
        it.printStackTrace()
        return BalanceBean(
            totalUGoal = 0.0,
            totalUFriend = 0.0,
            totalBalance = 0.0,
            totalBalanceNoBuyon = 0.0
        )
    }
}
