/*
 * Turns a Balance into display strings by formatting each amount with getSum under hypeLocale. It
 * also keeps the raw balance as a Double, which backs isZero. The sign of spendable sets
 * isSpendableActive.
 */
package it.hype.core.model.vo.dashboard

import android.os.Parcelable
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.financialsituation.Balance
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrettyBalance(
    val plannedPayment: String,
    val forSavings: String,
    val balance: String,
    val spendable: String,
    val isSpendableActive: Boolean,
    private val balanceDouble: Double
) : Parcelable {
    companion object{
        /**
         * Each amount goes through toString before formatting. A null balance is stored as 0.0, so
         * isZero reports true for it. For example, spendable 0.0 gives isSpendableActive true,
         * while -5.0 gives false.
         */
        fun get(bean: Balance): PrettyBalance {
            return PrettyBalance(
                getSum(bean.scheduledActivities.toString(), hypeLocale),
                getSum(bean.savedAmountForGoals.toString(), hypeLocale),
                getSum(bean.balance.toString(), hypeLocale),
                getSum(bean.spendable.toString(), hypeLocale),
                // spendable counts as active when it is not negative
                BigDecimal.ZERO <= BigDecimal(bean.spendable.toString()),
                bean.balance ?: 0.0
            )
        }
    }

    /**
     * This is an exact Double comparison, so a balance of 0.001 does not count as zero.
     */
    val isZero: Boolean
        get() = balanceDouble == 0.0

}
