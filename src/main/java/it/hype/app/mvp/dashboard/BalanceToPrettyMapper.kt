/*
 * Adapts PrettyBalance.get to an RxJava Function so a BalanceBean stream maps into display
 * balances.
 */
package it.hype.app.mvp.dashboard

import io.reactivex.functions.Function
import it.hype.app.mvp.model.dashboard.PrettyBalance
import it.hype.core.model.vo.financialsituation.BalanceBean

object BalanceToPrettyMapper : Function<BalanceBean, PrettyBalance> {
    override fun apply(it: BalanceBean) =
        PrettyBalance.get(it)
}
