/*
 * Lists the wallet's cards and removes one by its integer id, and the removal answers with a
 * WalletCard inside a HypeResponse.
 */
package it.hype.core.api.wallet

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.WalletCard
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

internal interface CardListService {

    @GET("v2/wallet/cards")
    suspend fun getList(): HypeResponse<List<WalletCard>>

    @DELETE("v2/wallet/card/{cardId}")
    suspend fun removeCard(@Path("cardId") cardId: Int): HypeResponse<WalletCard>

}
