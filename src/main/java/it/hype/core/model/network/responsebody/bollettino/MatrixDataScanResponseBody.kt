/*
 * Gson model for the data read from a scanned bollettino, covering payee, address, amount, date
 * and document details.
 */
package it.hype.core.model.network.responsebody.bollettino

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field by its serialized name without running Kotlin null checks, so a missing
 * key can leave null in a non-null field.
 */
data class MatrixDataScanResponseBody (
    @SerializedName("address")
    val address: String,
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
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("recipient")
    val recipient: String,
    @SerializedName("zipCode")
    val zipCode: String
)
