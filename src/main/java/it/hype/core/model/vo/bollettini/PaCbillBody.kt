/*
 * Identifier, bank account, date and optional BigDecimal amount, compared by value.
 */
package it.hype.core.model.vo.bollettini

import java.math.BigDecimal

data class PaCbillBody(
    val identifier: String,
    val bankAccount: String,
    val amount: BigDecimal?,
    val date: String
)
