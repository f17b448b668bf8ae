package it.hype.app.mvp.model.statistics

import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.movement.Movement
import it.hype.core.model.vo.statistics.ChartDataItems
import it.hype.core.model.vo.statistics.StatsBundle
import it.hype.core.model.vo.statistics.StatsResume
import java.math.BigDecimal

/**
 * A month of the statistics screen: its label, the totals shown (spent and received, "-- €" until
 * the month's statistics arrive) and its period (yearmounth is yyyyMM).
 */
data class PrettyMonthData(
    val monthAndYear: String?,
    val outcomes: String?,
    val incomes: String?,
    val yearmounth: String?,
    val startDate: String?,
    val closureDate: String?
)

/**
 * A month's statistics: the month with its totals and, for spending and income, the categories.
 */
data class PrettyStatsBundle(val prettyMonthData: PrettyMonthData, val stats: StatsBundle) {
    val outcomesResume: PrettyStatsResume? = stats.outcomesResume?.let(::PrettyStatsResume)
    val incomesResume: PrettyStatsResume? = stats.incomesResume?.let(::PrettyStatsResume)
}

/** The categories of a resume, as the list shows them. */
class PrettyStatsResume(resume: StatsResume) {
    val chartDataItems: List<PrettyChartDataItems> = resume.chartDataItems.orEmpty().map(::PrettyChartDataItems)
}

/** A category row: its name, id, movements, share of the total and amount, the last two as text. */
class PrettyChartDataItems(item: ChartDataItems) {
    val categoryName: String? = item.categoryName
    val categoryId: Int? = item.categoryId
    val movements: List<Movement>? = item.movements?.map(::Movement)
    val percentage: Number? = item.percentage
    val prettyPercetage: String = "${item.percentage?.toInt() ?: 0}%"
    val prettyAmount: String? = item.amount?.let { ModelUtil.getFormattedAmount(BigDecimal(it.toString())) }
}
