/*
 * Gson-mapped balance record that ties an Amount to account and bank ids, a balance type string
 * and a reference date string; every field is nullable, so absent JSON keys become null.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

data class AggregatedBalance(
    @SerializedName("accountId") val accountId: String?,
    @SerializedName("amount") val amount: Amount?,
    @SerializedName("balanceType") val balanceType: String?,
    @SerializedName("bankId") val bankId: String?,
    @SerializedName("referenceDate") val referenceDate: String?
)
