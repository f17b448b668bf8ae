/*
 * Gson model for a CBILL reply; amount and fee are read as Double, and date stays an unparsed
 * String.
 */
package it.hype.core.model.network.responsebody.bollettino

import com.google.gson.annotations.SerializedName

data class CbillResponseBody (
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("bankAccount")
    val bankAccount: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("fee")
    val fee: Double,
    @SerializedName("identifier")
    val identifier: String
)
