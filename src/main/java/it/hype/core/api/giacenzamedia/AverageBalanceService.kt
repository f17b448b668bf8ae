/*
 * A single GET for the average balance, with the GiacenzaMediaResponse payload wrapped in
 * HypeResponse.
 */
package it.hype.core.api.giacenzamedia

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.giacenzamedia.GiacenzaMediaResponse

import retrofit2.http.GET

interface AverageBalanceService {
    @GET("v2/u/balance/average")
    suspend fun getAverageBalance(): HypeResponse<GiacenzaMediaResponse>
}
