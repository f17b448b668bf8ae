/*
 * Retrofit endpoint listing savings boxes available for investment, wrapped in a raw Response.
 */
package it.hype.core.api.investments

import it.hype.core.model.vo.risparmi.BoxForInvestment
import retrofit2.Response
import retrofit2.http.GET

interface InvestSavingsService {

    @GET("box/investable")
    suspend fun getSavingsForInvestment(): Response<List<BoxForInvestment>>

}
