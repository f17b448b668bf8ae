/*
 * Immutable data class holding one payment request; otp and requestId default to null and may be
 * left out.
 */
package it.hype.core.model.network.requestbody.fundtransfer

data class PaymentRequestBody(
    val amount: Double,
    val date: String,
    val iban: String,
    val isInstantPayment: Boolean,
    val name: String,
    val reason: String,
    val otp: String? = null,
    val requestId: String? = null,
)
