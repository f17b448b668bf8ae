/*
 * Dashboard badge carrying an aggregated total amount and a month; when not given, amount defaults
 * to 0.0 and month to -1.
 */
package it.hype.core.model.vo.dashboard

data class AggregatedBalanceBadge(
    val aggregatedTotalAmount: Double = 0.0,
    val month: Int = -1
) : Badge
