/*
 * Gson-mapped instalment data, with dates kept as unparsed strings.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * No field has a default and all are nullable, so callers must handle null for any key missing
 * from the JSON.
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
