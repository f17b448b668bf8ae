/*
 * Holds one request's payment data, with the amount as an exact BigDecimal; every field defaults
 * to null, so callers can set any subset.
 */
package it.hype.core.model.network.requestbody.bollettino

import java.math.BigDecimal

data class CbillRequestBody(
    val identifier: String? = null,
    val bankAccount: String? = null,
    val amount: BigDecimal? = null,
    val date: String? = null,
    val requestId: String? = null,
    val otp: String? = null
)
