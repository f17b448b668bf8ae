/*
 * Declares two Retrofit suspend GET calls for dashboard badges: the credit boost status and the
 * buy-on cashback info. Each returns its payload wrapped in HypeResponse.
 */
package it.hype.core.api.dashboard

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.creditboost.CBStatusBeanV2
import it.hype.core.model.vo.dashboard.BuyonCashbackBean

import retrofit2.http.GET

interface DashbboardBadgeService {

    @GET("v2/instantcredit")
    suspend fun fetchDashboardCreditBoostStatus(): HypeResponse<CBStatusBeanV2>

    @GET("buyon/cashback")
    suspend fun fetchBuyOnInfo(): HypeResponse<BuyonCashbackBean>
}
