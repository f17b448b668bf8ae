/*
 * Groups income and outcome summaries with a total and start and end strings.
 */
package it.hype.core.model.vo.statistics

data class StatsBundle(
    val incomesResume: StatsResume?,
    val outcomesResume: StatsResume?,
    val totalAmount: Number?,
    val start: String?,
    val end: String?
)
