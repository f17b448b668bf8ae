/*
 * Has the same shape as CbillRequestBody except that causal replaces bankAccount; every field is
 * nullable and defaults to null.
 */
package it.hype.core.model.network.requestbody.bollettino

import java.math.BigDecimal

data class MavRavRequestBody(
    val identifier: String? = null,
    val causal: String? = null,
    val amount: BigDecimal? = null,
    val date: String? = null,
    val requestId: String? = null,
    val otp: String? = null
)
