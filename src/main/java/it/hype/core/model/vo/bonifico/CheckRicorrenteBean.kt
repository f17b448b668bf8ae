/*
 * Carries a recurring-transfer request that Gson serializes, writing the Kotlin property causal
 * under the JSON key reason.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

/**
 * recurrency and lastExecutionDate must be non-null, while requestId and otp default to null when
 * omitted.
 */
data class CheckRicorrenteBean(
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("reason")
    val causal: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("recurrency")
    val recurrency: String,
    @SerializedName("lastExecutionDate")
    val lastExecutionDate: String,
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("otp")
    val otp: String? = null
)
