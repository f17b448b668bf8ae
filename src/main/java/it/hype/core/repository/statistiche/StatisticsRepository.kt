/*
 * Declares suspend calls that load dashboard data, per-card detail, chart data, bank account
 * balances and total stats. Every result is nullable, so callers must handle a missing response.
 */
package it.hype.core.repository.statistiche

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.wrapper.Resource
import it.hype.core.model.vo.statistics.BankAccountBalance
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle

interface StatisticsRepository {
    suspend fun getData(): HypeResponse<DashboardBean>?
    suspend fun getDataDetail(cardIdString: String? = null): HypeResponse<DashboardBean>?
    suspend fun getChartData(period: String, startYear: Int, startMonth: Int, accounts: List<Int>): Resource<ChartDataSet>?
    suspend fun getBankAccountBalance(token: String, iban: String): HypeResponse<List<BankAccountBalance>>?
    suspend fun getTotalStats(firstYear: String? = null, lastYear: String? = null, isCompare: Boolean): TotalStatsBundle?
}
