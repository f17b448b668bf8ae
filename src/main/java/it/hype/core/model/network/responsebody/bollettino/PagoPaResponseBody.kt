/*
 * Gson decodes a bollettino reply into this class, one SerializedName key per property.
 */
package it.hype.core.model.network.responsebody.bollettino

import com.google.gson.annotations.SerializedName

/**
 * This is not a data class, so equals compares identity, not field values.
 */
class PagoPaResponseBody(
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
