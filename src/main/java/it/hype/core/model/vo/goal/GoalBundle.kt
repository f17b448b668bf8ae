/*
 * Immutable goal summary: title, exact BigDecimal current amount, total kept as text, and a Long
 * end date.
 */
package it.hype.core.model.vo.goal

import java.math.BigDecimal

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
data class GoalBundle(
    val title: String,
    val currentAmount: BigDecimal,
    val total: String,
    val endDate: Long
)
