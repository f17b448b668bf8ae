/*
 * Retrofit contract fetching the user's Balance, wrapped in HypeResponse, from u/balance.
 */
package it.hype.core.api

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.financialsituation.Balance
import retrofit2.http.GET

interface BalanceService {
    @GET("u/balance")
    suspend fun getBalance() : HypeResponse<Balance>
}
