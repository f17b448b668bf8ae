/*
 * Three Retrofit GETs that load a DisclaimerPage wrapped in HypeResponse. They differ only in how
 * the address is given: an escaped id under disclaimer/, an unescaped relative path, or a full
 * @Url.
 */
package it.hype.core.api.disclaimer

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.DisclaimerPage

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface DisclaimerService {

    @GET("disclaimer/{disclaimerId}")
    suspend fun getDisclaimer(
        @Path(value = "disclaimerId") id: String
    ): HypeResponse<DisclaimerPage>

    @GET("{path}")
    suspend fun getDisclaimerFromPath(
        @Path(value = "path", encoded = true) path: String
    ): HypeResponse<DisclaimerPage>

    @GET
    suspend fun getDisclaimerUsingUrl(
        @Url url: String
    ): HypeResponse<DisclaimerPage>
}
