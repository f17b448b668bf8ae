/*
 * Declares the total and overview statistics endpoints as plain Retrofit Call objects instead of
 * suspend functions; totals take arbitrary query parameters, the overview takes none.
 */
package it.hype.core.api.statistiche

import it.hype.core.model.vo.statistics.DashboardBean
import it.hype.core.model.vo.statistics.TotalStatsBundle
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Retrofit service for the statistics api
 * */
interface StatisticheServiceRx {
    @GET("psd2/statistics/v1/total")
    fun getTotal(@QueryMap params: Map<String, String>): Call<TotalStatsBundle>

    @GET("psd2/statistics/template/v1/overview")
    fun getOverviewStats(): Call<DashboardBean>
}
