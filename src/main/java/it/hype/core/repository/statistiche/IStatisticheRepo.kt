/*
 * Declares the suspend calls behind statistics data: a dashboard bean, a detail bean that takes an
 * optional url, total stats, and chart data for a month, a year and a list of account ids.
 */
package it.hype.core.repository.statistiche

import it.hype.core.model.network.Resource
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.movement.BodyRequestTransasction
import it.hype.core.model.vo.movement.TransactionType
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle
import java.util.Date

interface IStatisticheRepo {

    suspend fun getData(): HypeResponse<DashboardBean>
    suspend fun getDataDetail(url: String? = null): HypeResponse<DashboardBean>

    /**
     * Every parameter has a default, so callers can pass any subset by name; onlyHype defaults to
     * false rather than null.
     */
    suspend fun getTotalStats(
        fromDate: String? = null,
        toDate: String? = null,
        type: TransactionType? = null,
        onlyHype: Boolean? = false,
        bodyRequestTransaction: BodyRequestTransasction? = null,
        date: Date? = null,
        dateString:String?=null,
        patternDataString:String?=null
    ): HypeResponse<TotalStatsBundle>

    /**
     * This is the only call whose result is wrapped in Resource instead of HypeResponse.
     */
    suspend fun getChartData(
        type: String,
        month: Int,
        year: Int,
        mAccountList:List<Int>
    ): Resource<ChartDataSet>
}
