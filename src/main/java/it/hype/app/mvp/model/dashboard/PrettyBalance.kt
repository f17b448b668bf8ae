/*
 * Builds display strings for a balance: each BalanceBean amount is turned into a string and passed
 * through getSum with getHypeLocale().
 */
package it.hype.app.mvp.model.dashboard

import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.getSum
import it.hype.core.model.vo.financialsituation.BalanceBean
import java.math.BigDecimal

data class PrettyBalance(val pagProgrammati: String,
                         val impObiettivi: String,
                         val saldo: String,
                         val spendable: String,
                         val isSpendableattivo : Boolean) {
    companion object {
        fun get(bean: BalanceBean): PrettyBalance {
            // isSpendableattivo uses <=, so a zero spendable counts as active: 0 gives true and -5
            // gives false; a non-numeric spendable string makes BigDecimal throw.
            return PrettyBalance(
                getSum(bean.scheduledActivities.toString(), getHypeLocale()),
                    getSum(bean.savedAmountForGoals.toString(), getHypeLocale()),
                    getSum(bean.balance.toString(), getHypeLocale()),
                    getSum(bean.spendable.toString(), getHypeLocale()),
                    BigDecimal.ZERO <= BigDecimal(bean.spendable.toString()))
        }
    }
}
