/*
 * Process-wide singleton holding the recharge flow's state. Every caller shares it until clear()
 * resets all four fields to null.
 */
package it.hype.core.repository.phonerecharge

import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.rechargephone.CutsOperator

object SessionPhoneRecharge {
    var phoneNumber: String? = null
    var cutsOperator: CutsOperator? = null
    var amount: Double? = null
    var balance: Balance? = null

    /**
     * Without a balance, this returns Double.MIN_VALUE, which is the smallest positive Double
     * rather than zero.
     */
    fun getSpendable() = balance?.spendable ?: Double.MIN_VALUE

    fun clear() {
        phoneNumber = null
        cutsOperator = null
        amount = null
        balance = null
    }
}
