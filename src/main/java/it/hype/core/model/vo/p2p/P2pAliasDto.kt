/*
 * Alias-based transfer data with an optional request id and OTP.
 */
package it.hype.core.model.vo.p2p

data class P2pAliasDto(
        val receiverAlias: String,
        val userGroup: String,
        val amount: Double,
        val description: String,
        val requestId: String?,
        val otp: String?
)
