/*
 * Gathers the data a dashboard screen shows. Each remote method switches to the IO dispatcher,
 * calls one service and wraps the payload in a Result. A missing field becomes a failure that
 * carries either an HttpException for the response or the response's own exception. The statistics
 * calls cover the current month, and two badges also stamp the current zero-based month.
 * Visibility and empty-state flags go straight through to the local data source.
 */
package it.hype.core.repository.dashboard

import it.hype.core.api.BalanceService
import it.hype.core.api.dashboard.DashbboardBadgeService
import it.hype.core.api.dashboard.NotificationCenterService
import it.hype.core.api.mmh.MmhService
import it.hype.core.api.movement.ListMovementService
import it.hype.core.api.statistiche.StatisticsService
import it.hype.core.data_sources.DashboardDataSource
import it.hype.core.model.util.formatDate
import it.hype.core.model.util.getStartAndEndOfMonth
import it.hype.core.model.vo.dashboard.AggregatedBalanceBadge
import it.hype.core.model.vo.dashboard.CashbackBadge
import it.hype.core.model.vo.dashboard.CreditBoostBadge
import it.hype.core.model.vo.dashboard.StatisticsBadge
import it.hype.core.model.vo.dashboard.toCreditBoostBadge
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.movement.BodyRequestTransaction
import it.hype.core.model.vo.movement.MovementElementV2
import it.hype.core.model.vo.statistics.TotalStatsBundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DashboardRepositoryImpl(
    private val balanceService: BalanceService,
    private val dashboardBadgeService: DashbboardBadgeService,
    private val statisticsService: StatisticsService,
    private val mmhService : MmhService,
    private val movementsService: ListMovementService,
    private val dashboardDataSource: DashboardDataSource,
    private val notificationCenterService: NotificationCenterService
) : DashboardRepository {

    override suspend fun isNotificationAvailable(): Boolean = withContext(Dispatchers.IO) {
        val response = notificationCenterService.isNotificationAvailable()

        // A null body, as Retrofit gives for a non-2xx response, reads as no notification instead
        // of an error.
        return@withContext response.body() ?: false
    }

    /**
     * Built fresh on each read in the device's zone, so it holds the current instant. The
     * MONTH field read from it is zero-based, so January is 0.
     */
    private val calendar: Calendar get() = Calendar.getInstance(
        TimeZone.getDefault()
    )

    override suspend fun getStatisticsTotal(): Result<TotalStatsBundle> =
        withContext(Dispatchers.IO) {
            // Both ends come from today's date, so the range is the month in progress; formatDate
            // turns them into the strings the service takes.
            val (minDate, maxDate) = Date().getStartAndEndOfMonth()
            val formateStartDate = formatDate(minDate)
            val formateEndDate = formatDate(maxDate)

            // Unlike getStatisticsBadge, hype is passed explicitly as false here.
            val response =
                statisticsService.getTotal(
                    fromDate = formateStartDate,
                    toDate = formateEndDate,
                    hype = false,
                )

            val income = response.body()?.income
            val outcome = response.body()?.outcome
            // Income and outcome are both required, while value may be null and is passed on as
            // is. If either required field is missing, the whole call fails even when the other is
            // present.
            if (income != null && outcome != null) {
                Result.success(
                    TotalStatsBundle(
                        value = response.body()?.value,
                        income = income,
                        outcome = outcome,
                    )
                )
            } else {
                // The exception wraps the response even when its status was 2xx but the body
                // lacked a field.
                Result.failure(HttpException(response))
            }
        }

    override suspend fun getStatisticsBadge(): Result<StatisticsBadge> =
        withContext(Dispatchers.IO) {
            val (minDate, maxDate) = Date().getStartAndEndOfMonth()
            val formateStartDate = formatDate(minDate)
            val formateEndDate = formatDate(maxDate)

            // withBalance is left at the service's default here
            val response =
                statisticsService.getTotal(
                    fromDate = formateStartDate,
                    toDate = formateEndDate,
                )

            val outcome = response.body()?.outcome
            if (outcome != null) {
                Result.success(
                    StatisticsBadge(
                        statsTotalAmount = outcome,
                        month = calendar[Calendar.MONTH],
                    )
                )
            } else {
                Result.failure(HttpException(response))
            }
        }

    override suspend fun getCashbackBadge(withCashback: Boolean): Result<CashbackBadge> = withContext(Dispatchers.IO) {
        val response = dashboardBadgeService.fetchBuyOnInfo()
        // With withCashback false, data is forced to null, so the result is always a failure even
        // though the fetch is still made.
        val data = if (withCashback) response.data else null
        // A missing or non-numeric active value becomes 0.0, so "12.5" gives 12.5 but "n/a" gives
        // 0.0. The call still succeeds as long as data is present.
        val amount = data?.cashback?.active?.toDoubleOrNull() ?: 0.0

        return@withContext data?.let {
            Result.success(CashbackBadge(cashbackTotalAmount = amount))
        } ?: Result.failure(response.exception ?: IllegalStateException())
    }
    override suspend fun getCreditBoostBadge(): Result<CreditBoostBadge> = withContext(Dispatchers.IO) {
        val response = dashboardBadgeService.fetchDashboardCreditBoostStatus()

        // A null data or installment yields a failure with the response's exception, or a
        // NullPointerException if it has none.
        return@withContext response.data?.installment?.let {
            Result.success(it.toCreditBoostBadge())
        } ?: Result.failure(response.exception ?: NullPointerException())

    }

    override suspend fun getBalance(): Result<Balance> = withContext(Dispatchers.IO) {
        val response = balanceService.getBalance()

        return@withContext response.data?.let {
            Result.success(it)
        } ?: Result.failure(response.exception ?: NullPointerException())
    }

    override suspend fun getAggregatedBalanceBadge(): Result<AggregatedBalanceBadge> = withContext(Dispatchers.IO) {
        val response = mmhService.getAggregateBalances()

        // The return inside let leaves withContext with a success. The elvis failure is only
        // reached when the chain from body to value is null.
        response.body()?.amount?.value?.let {
            return@withContext Result.success(AggregatedBalanceBadge(
                aggregatedTotalAmount = it,
                month = calendar[Calendar.MONTH],
            ))
        } ?: Result.failure(HttpException(response))
    }

    override suspend fun getLastMovementsAndFutures(): Result<List<MovementElementV2>> = withContext(Dispatchers.IO) {
        // pageSize 3 asks the service for at most three entries.
        val response = movementsService.getLastMovementsAndFutures(
            BodyRequestTransaction(
                pageSize = 3
            )
        )

        // Here the status code alone decides failure, and a successful response without a body
        // gives an empty list.
        if (!response.isSuccessful) {
            return@withContext Result.failure(HttpException(response))
        }

        return@withContext Result.success(response.body()?.movements ?: emptyList())
    }

    override suspend fun isDataVisible(): Boolean = dashboardDataSource.isDataVisible()
    override suspend fun setDataVisible(isEnabled: Boolean) {
        dashboardDataSource.setDataVisible(isEnabled)
    }

    /**
     * The null from the data source is passed on unchanged, so callers see three states, not two.
     */
    override suspend fun isEmptyState(): Boolean? = dashboardDataSource.isEmptyState()
    override suspend fun setEmptyState(isEnabled: Boolean) {
        dashboardDataSource.setEmptyState(isEnabled)
    }

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    override fun clearEmptyStateSharedPreference() {
        dashboardDataSource.clearEmptyStateSharedPreference()
    }
}
