/*
 * Retrofit contract that posts a RenewalBioBody to bio/renew and returns a RenewalBioResponse
 * wrapped in HypeResponse.
 */
package it.hype.core.api.auth

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.auth.RenewalBioBody
import it.hype.core.model.vo.auth.RenewalBioResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RenewalBioService {
    @POST("bio/renew")
    suspend fun activeBioMetrics(
        @Body body: RenewalBioBody
    ): HypeResponse<RenewalBioResponse>
}
