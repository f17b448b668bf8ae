/*
 * Statistics badge with a numeric total; month defaults to -1 when unset.
 */
package it.hype.core.model.vo.dashboard

data class StatisticsBadge(
    val statsTotalAmount: Double = 0.0,
    val month: Int = -1,
) : Badge
