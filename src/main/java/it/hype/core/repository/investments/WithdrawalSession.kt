/*
 * Builds a withdrawal request body field by field through copy, keeping one shared body that
 * popBody returns without resetting.
 */
package it.hype.core.repository.investments

import it.hype.core.model.vo.investments.WithdrawalBody
import java.math.BigDecimal

object WithdrawalSession {
    private var body = WithdrawalBody("", BigDecimal.ZERO, false)
    fun setTotal(isTotal: Boolean) {
        body = body.copy(totalRefund = isTotal)
    }
    fun setId(contractId: String) {
        body = body.copy(contractId = contractId)
    }
    fun setAmount(amount: String) {
        // BigDecimal(String) throws NumberFormatException for text such as an empty string or a
        // comma decimal.
        body = body.copy(amount = BigDecimal(amount))
    }
    fun getContractId(): String = body.contractId
    fun getTotalRefund() : Boolean = body.totalRefund
    fun getAmount() : BigDecimal = body.amount
    fun popBody() : WithdrawalBody  = body
    var amountTotal: String? = null
}
