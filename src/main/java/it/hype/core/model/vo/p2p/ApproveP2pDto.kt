/*
 * Carries a contact channel and number, plus an optional OTP and request id.
 */
package it.hype.core.model.vo.p2p

data class ApproveP2pDto(
    val contactChannel: String,
    val number: String,
    val otp: String? = null,
    val requestId: String? = null
)
