/*
 * Gson builds this bollettino payment reply from JSON, matching each SerializedName key to one
 * property; date stays an unparsed String and amounts are Double.
 */
package it.hype.core.model.network.responsebody.bollettino

import com.google.gson.annotations.SerializedName

data class MavRavResponseBody(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("causal")
    val causal: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("fee")
    val fee: Double,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("transactionId")
    val transactionId: String
)
