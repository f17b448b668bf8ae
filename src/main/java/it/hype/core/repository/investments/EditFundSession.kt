/*
 * Keeps process-wide state for editing an existing fund. setEditFund loads the current parameters,
 * and the setters adjust the recurrence and the recurring amount. popRecurrencesCreation then
 * builds the request body from the stored values. Every change swaps in a copied ModifyParameter
 * rather than mutating it, and nothing here ever resets the state.
 */
package it.hype.core.repository.investments

import it.hype.core.model.network.requestbody.EditInvestmentRecurrencyRequestBody
import it.hype.core.model.vo.investments.ModifyParameter
import it.hype.core.model.vo.risparmi.Periodicity

@Suppress("unused")
object EditFundSession {
    var periodicity: Periodicity? = null

    var fundType = ""

    private var modifyParamters =
        ModifyParameter("", 0.0, 0.0, false, "", false, "", "")

    fun amountRecurrent(): Double {
        return modifyParamters.amountRecurrent
    }

    fun amountZero(): Boolean {
        // The comparison is exact, so only an amount of exactly 0.0 counts as zero.
        return getAmount() == 0.0
    }

    fun getAmount(): Double {
        return modifyParamters.amount
    }

    fun getContractId(): String {
        return modifyParamters.contractId
    }

    fun getRecurrency(): String? {
        return modifyParamters.recurrency
    }

    fun isRecurrent(): Boolean {
        return modifyParamters.recurrentExists
    }

    /**
     * The recurrence must already be set through setEditFund or setRecurrency, or the !! throws a
     * NullPointerException. Building the body does not clear the stored values.
     */
    fun popRecurrencesCreation(): EditInvestmentRecurrencyRequestBody {
        return EditInvestmentRecurrencyRequestBody(
            modifyParamters.recurrency!!,
            modifyParamters.amountRecurrent,
            modifyParamters.contractId
        )
    }

    fun recurrentIsActive(): Boolean {
        // The match is case-sensitive, so "active" or null gives false.
        return modifyParamters.recurrentStatus == "ACTIVE"
    }

    fun setEditFund(data: ModifyParameter) {
        // Copies each listed field from data instead of keeping a reference to data itself.
        modifyParamters = modifyParamters.copy(
            contractId = data.contractId,
            amount = data.amount,
            amountRecurrent = data.amountRecurrent,
            totalRefund = data.totalRefund,
            title = data.title,
            recurrentExists = data.recurrentExists,
            recurrency = data.recurrency,
            recurrentStatus = data.recurrentStatus
        )
    }

    fun setRecurrency(recurrence: String) {
        modifyParamters = modifyParamters.copy(recurrency = recurrence)
    }

    fun setRecurrentAmount(amount: String) {
        modifyParamters = modifyParamters.copy(amountRecurrent = amount.toDouble())
    }

    fun title(): String {
        return modifyParamters.title
    }
}
