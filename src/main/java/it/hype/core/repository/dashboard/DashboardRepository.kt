/*
 * Declares the dashboard data contract. Visibility and empty-state flags are set and read through
 * suspend calls. Balance, movements, statistics and badge fetches each return a Result.
 */
package it.hype.core.repository.dashboard

import it.hype.core.model.vo.dashboard.AggregatedBalanceBadge
import it.hype.core.model.vo.dashboard.CashbackBadge
import it.hype.core.model.vo.dashboard.CreditBoostBadge
import it.hype.core.model.vo.dashboard.StatisticsBadge
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.model.vo.statistics.TotalStatsBundle

interface DashboardRepository {

    suspend fun setDataVisible(isVisible: Boolean)
    suspend fun isDataVisible(): Boolean
    suspend fun setEmptyState(isEmpty: Boolean)
    /**
     * Boolean? lets an unset empty state be told apart from false.
     */
    suspend fun isEmptyState(): Boolean?
    suspend fun getBalance(): Result<Balance?>

    suspend fun getLastMovementsAndFutures(): Result<List<MovementElementV2>>
    suspend fun getStatisticsTotal(): Result<TotalStatsBundle>
    /**
     * The caller passes its visibility flag into the cashback badge fetch.
     */
    suspend fun getCashbackBadge(isDataVisibile: Boolean): Result<CashbackBadge>
    suspend fun getAggregatedBalanceBadge(): Result<AggregatedBalanceBadge>

    suspend fun isNotificationAvailable(): Boolean

    suspend fun getStatisticsBadge(): Result<StatisticsBadge>
    suspend fun getCreditBoostBadge(): Result<CreditBoostBadge>

    /**
     * Unlike the other flag methods, this one is not suspend.
     */
    fun clearEmptyStateSharedPreference()

}
