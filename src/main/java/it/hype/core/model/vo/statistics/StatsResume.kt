/*
 * Pairs a total of any Number type with a list of ChartDataItems.
 */
package it.hype.core.model.vo.statistics

data class StatsResume(
    val totalAmount: Number?,
    val chartDataItems: List<ChartDataItems>?
)
