/*
 * Gson-mapped withdrawal data: contract id, BigDecimal amount and total-refund flag, all
 * non-nullable.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class WithdrawalBody(

    @SerializedName("contractId")
    val contractId: String,

    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("totalRefund")
    val totalRefund: Boolean
)
