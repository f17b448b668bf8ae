/*
 * Immutable value holder with receiver details, a non-null causal, direction text and an exact
 * BigDecimal amount.
 */
package it.hype.core.model.vo.bonifico

import java.math.BigDecimal

data class BumblebeeOrdinarioDetailToPeriodico(
    val ibanReceiver: String,
    val nameReceiver: String,
    val causal: String,
    val amount: BigDecimal,
    val direction: String
)
