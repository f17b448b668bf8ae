/*
 * Gson-mapped OTP request id and shop transaction id, both nullable.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class OTPRequestID(
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("shopTransactionID")
    val shopTransactionID: String? = null
)
