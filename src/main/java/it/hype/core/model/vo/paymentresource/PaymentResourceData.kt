/*
 * Top-level payment resource read by Gson: type, id and function id strings, plus the nested data
 * payload.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class PaymentResourceData(
    @SerializedName("type") val type: String,
    @SerializedName("id") val id: String,
    @SerializedName("functionId") val functionId: String,
    @SerializedName("data") val data: PaymentData
)
