/*
 * Carries the details of one payment to authorize: card, merchant, amount, currency and timeout
 * fields, all non-null.
 */
package it.hype.core.model.vo.confirmpayment

data class AuthorizePaymentDetail(
    val currencyExponent: Int,
    val maskedPan: String,
    val merchantCountry: String,
    val merchantName: String,
    val merchantURL: String,
    val purchaseAmount: String,
    val purchaseAmountAsString:String,
    val purchaseCurrency: String,
    val timeOutInSecond: Long,
    val timeoutStartTime: String,
    val transactionId: String
)
