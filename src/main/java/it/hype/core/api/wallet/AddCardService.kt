/*
 * Declares wallet endpoints that add a tokenized card, returning the stored WalletCard, and fetch
 * top-up help content as an InfoLimitBean, both wrapped in a HypeResponse.
 */
package it.hype.core.api.wallet

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.TokenizedCard
import it.hype.core.model.vo.WalletCard
import it.hype.core.model.vo.incassa.InfoLimitBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface AddCardService {
    @POST("v2/wallet/card")
    suspend fun addCard(@Body tokenizedCard: TokenizedCard): HypeResponse<WalletCard>

    @GET("cms/json/card/topup/help")
    suspend fun getHelp(): HypeResponse<InfoLimitBean>
}
