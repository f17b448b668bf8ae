/*
 * Holds one process-wide deposit that is built step by step. Each setter replaces the body with a
 * modified copy, and popBody hands the result out. The state outlives any single screen until
 * clearBody resets it, and that reset leaves fundType, depositType and periodicity untouched.
 */
package it.hype.core.repository.investments

import it.hype.core.model.vo.investments.DepositBody
import it.hype.core.model.vo.investments.DepositType
import it.hype.core.model.vo.risparmi.Periodicity
import java.math.BigDecimal

@Suppress("unused")
object DepositSession {

    private var body = DepositBody(
        "",
        BigDecimal.ZERO
    )

    private var fundType = ""

    var depositType: DepositType = DepositType.MANUAL

    var periodicity: Periodicity? = null

    fun clearBody() {
        body = DepositBody(
            "",
            BigDecimal.ZERO
        )
    }

    fun getAmount(): BigDecimal = body.amount

    fun getContractId() = body.contractId

    fun getFundType() = fundType

    fun isBoxIdEmpty(): Boolean {
        return body.boxId == ""
    }

    /**
     * Returns the current body without clearing it, so a later deposit reuses these values unless
     * clearBody is called.
     */
    fun popBody(): DepositBody {
        return body
    }

    fun setAmount(amount: String) {
        // BigDecimal(String) throws NumberFormatException on text such as "1,5", and the body then
        // stays unchanged.
        body = body.copy(amount = BigDecimal(amount))
    }

    fun setBoxId(boxId: String) {
        body = body.copy(boxId = boxId)
    }

    fun setDeposit(contractId: String, fundType: String) {
        this.fundType = fundType
        body = body.copy(contractId = contractId)
    }

    fun setRecurrency(recurrency: String) {
        body = body.copy(recurrency = recurrency)
    }

    fun setShopTransactionID(id: String) {
        body = body.copy(shopTransactionID = id)
    }
}
