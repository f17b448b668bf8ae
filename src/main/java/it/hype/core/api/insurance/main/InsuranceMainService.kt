/*
 * Retrofit declarations for the insurance home area: each suspend call issues a GET and returns
 * the body wrapped in HypeResponse, with no shared state or required call order between them.
 */
package it.hype.core.api.insurance.main

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.insurance.InsuranceCategoryBean
import it.hype.core.model.vo.insurance.SubscribedInsuranceBean
import it.hype.core.model.vo.insurance.auto.AutoDetailBean
import it.hype.core.model.vo.insurance.auto.HelpDriveTypeBean
import retrofit2.http.GET
import retrofit2.http.Path

interface InsuranceMainService {
    @GET("insurance/fastquote/contract")
    suspend fun getInitialDescAuto(): HypeResponse<List<HelpDriveTypeBean>>

    /**
     * The insuranceId is substituted into the path, so "42" sends the request to
     * insurance/fastquote/u/buy/42.
     */
    @GET("insurance/fastquote/u/buy/{insuranceId}")
    suspend fun getInsuranceBuy(
        @Path("insuranceId") insuranceId: String,
    ): HypeResponse<AutoDetailBean>

    @GET("insurance/category")
    suspend fun getInsuranceType(): HypeResponse<List<InsuranceCategoryBean>>

    /**
     * Get the active insurance
     */
    @GET("insurance/u")
    suspend fun loadActiveInsurances(): HypeResponse<List<SubscribedInsuranceBean>>
}
