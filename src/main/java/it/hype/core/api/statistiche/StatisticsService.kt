/*
 * Declares the Retrofit endpoints for spending statistics: a dashboard overview, an
 * expense-analysis chart built from a posted bundle, totals for a period, and balances for one
 * bank account. Each call returns a Retrofit Response, so HTTP error codes reach the caller
 * instead of being thrown.
 */
package it.hype.core.api.statistiche

import it.hype.core.model.vo.statistics.BankAccountBalance
import it.hype.core.model.vo.statistics.ChartBundle
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface StatisticsService {
    @GET("psd2/statistics/template/v2/overview")
    suspend fun getOverviewStats(): Response<DashboardBean>

    @POST("psd2/statistics/template/v1/expense-analysis")
    suspend fun getChartData(@Body bundle: ChartBundle): Response<ChartDataSet>

    /**
     * Retrofit leaves out a null fromDate or toDate, and hype is sent as true unless the caller
     * passes false.
     */
    @GET("psd2/statistics/v1/total")
    suspend fun getTotal(
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("hype") hype: Boolean = true,
    ): Response<TotalStatsBundle>

    /**
     * The map is a QueryMap, so each entry goes into the URL query string, not into the HTTP
     * headers.
     */
    @GET("psd2/accounts-service/v1/accounts/{accountId}/balances")
    suspend fun getBalanceOfBankAccount(
        @Path("accountId") accountId: String,
        @QueryMap headers: Map<String, String>
    ): Response<List<BankAccountBalance>>

    /**
     * The request URL comes entirely from urlOverride, so the fixed overview path above does not
     * apply here.
     */
    @GET
    suspend fun getOverviewStatsForBank(@Url urlOverride: String): Response<DashboardBean>

}
