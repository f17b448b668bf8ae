/*
 * Gson decodes a Postabill bollettino reply from JSON into this, matching each SerializedName key
 * to one property; amount and fee arrive as Double, date as a raw String.
 */
package it.hype.core.model.network.responsebody.bollettino

import com.google.gson.annotations.SerializedName

/**
 * alreadyPay is the only Boolean, and every field other than the amounts, including zipCode and
 * documentTypeCode, is kept as a String, so no format checking happens here.
 */
data class PostabillResponseBody(
    @SerializedName("address")
    val address: String,
    @SerializedName("alreadyPay")
    val alreadyPay: Boolean,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("bankAccount")
    val bankAccount: String,
    @SerializedName("causal")
    val causal: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("district")
    val district: String,
    @SerializedName("documentTypeCode")
    val documentTypeCode: String,
    @SerializedName("fee")
    val fee: Double,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("recipient")
    val recipient: String,
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("zipCode")
    val zipCode: String
)
