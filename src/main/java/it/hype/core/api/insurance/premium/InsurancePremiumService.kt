/*
 * Retrofit calls for premium insurance plan details and for disclaimer pages, both returning
 * HypeResponse wrappers.
 */
package it.hype.core.api.insurance.premium

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.insurance.premium.PlanInsuranceBean
import retrofit2.http.GET
import retrofit2.http.Path

interface InsurancePremiumService {
    @GET("cms/json/insurance/{plan}/details")
    suspend fun getInsuranceInfo(
        @Path("plan") plan: String,
    ): HypeResponse<PlanInsuranceBean>

    /**
     * With encoded = true, Retrofit does not escape the value, so slashes are kept: "cms/a/b"
     * becomes a multi-segment relative URL rather than one escaped segment.
     */
    @GET("{path}")
    suspend fun getDisclaimerData(
        @Path("path", encoded = true) path: String,
    ): HypeResponse<DisclaimerPage>
}
