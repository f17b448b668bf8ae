/*
 * Holds the data sent with a postal bill payment request, an otp and requestId next to the address
 * and bill fields.
 */
package it.hype.core.model.network.requestbody.bollettino

import java.math.BigDecimal

/**
 * Every property defaults to null, so callers may pass any subset.
 */
data class PostaBillRequestBody(
    val address: String? = null,
    val amount: BigDecimal? = null,
    val bankAccount: String? = null,
    val causal: String? = null,
    val city: String? = null,
    val date: String? = null,
    val district: String? = null,
    val documentTypeCode: String? = null,
    val identifier: String? = null,
    val name: String? = null,
    val recipient: String? = null,
    val zipCode: String? = null,
    val requestId: String? = null,
    val otp: String? = null,
)
