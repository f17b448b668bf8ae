/*
 * Groups a status string with device, request and transaction identifiers and two optional
 * password values.
 */
package it.hype.core.model.vo.confirmpayment

data class ConfirmPaymentStatusBundle(
    val status: String,
    val deviceId: String,
    val requestId: String,
    val transactionId: String,
    val cryptPassword: String? = null,
    val password: String? = null
)
