/*
 * Gson model for a debug reply listing one-time codes: payment entries as objects, the other three
 * groups as string-to-string maps.
 */
package it.hype.core.model.network.responsebody

import com.google.gson.annotations.SerializedName

data class DebugLoginOtp(
    @SerializedName("PaymentOTP")
    val paymentOTPs: List<PaymentOtp>,
    @SerializedName("ONBOARD_OTP")
    val onboardingOtp: Map<String, String>,
    @SerializedName("ALIAS_OTP")
    val aliasOtp: Map<String, String>,
    @SerializedName("LoginOTP")
    val loginOTP: Map<String, String>
)
