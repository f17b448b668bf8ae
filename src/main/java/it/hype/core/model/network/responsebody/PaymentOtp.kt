/*
 * Gson model for a single payment one-time code entry listed in DebugLoginOtp.
 */
package it.hype.core.model.network.responsebody

import com.google.gson.annotations.SerializedName

data class PaymentOtp(
    @SerializedName("mobileNum")
    val mobileNum: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("requestId")
    val requestId: String
)
