/*
 * Holds a payment request with postal address fields, a recipient, a free-text causal and an exact
 * BigDecimal amount.
 */
package it.hype.core.model.network.requestbody.bollettino

import java.math.BigDecimal

/**
 * All ten properties are nullable with null defaults, so any of them may be left out.
 */
data class InBiancoPostabillRequestBody(
    val address: String? = null,
    val amount: BigDecimal? = null,
    val bankAccount: String? = null,
    val causal: String? = null,
    val city: String? = null,
    val date: String? = null,
    val district: String? = null,
    val name: String? = null,
    val recipient: String? = null,
    val zipCode: String? = null,
)
