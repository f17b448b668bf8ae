package it.hype.core.api.statistiche

import it.hype.core.model.vo.statistics.ChartBundle
import it.hype.core.model.vo.statistics.ChartDataSet
import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service for the statistics api
 * */
interface StatisticheService {

    /**
     * Get total stats
     *
     * @param params Query parameters.
     */
    @GET("psd2/statistics/v1/total")
    suspend fun getTotal(@QueryMap params: Map<String, String>): Response<TotalStatsBundle>

    /**
     * Get overview stats
     */
    @GET("psd2/statistics/template/v1/overview")
    suspend fun getOverviewStats(): Response<DashboardBean>

    /**
     * Get overview stats from the given url
     */
    @GET
    suspend fun getOverviewStatsForBank(@Url url: String): Response<DashboardBean>

    /**
     * Get chart
     */
    @POST("psd2/statistics/template/v1/expense-analysis")
    suspend fun getChartData(@Body bundle: ChartBundle): Response<ChartDataSet>
}
