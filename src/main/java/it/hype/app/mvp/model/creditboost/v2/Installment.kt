/*
 * Holds installment details parsed by Gson: the next and end dates as raw strings, an expired
 * flag, the amount and installment counters.
 */
package it.hype.app.mvp.model.creditboost.v2

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * The amount is a BigDecimal, so Gson keeps the decimal value exactly.
 */
data class Installment(
    @SerializedName("nextInstalmentDate")
    val nextInstalmentDate: String?,
    @SerializedName("endLoanDate")
    val endLoanDate: String?,
    @SerializedName("expired")
    val expired: Boolean?,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("ninstalment")
    val ninstalment: Int?,
    @SerializedName("nmaxInstalment")
    val nmaxInstalment: Int?
)
