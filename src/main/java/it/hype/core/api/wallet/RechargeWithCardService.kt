/*
 * Declares the wallet recharge calls: starting a recharge, paying with a new card or with a card
 * already saved in the wallet, and analyzing a URL. All of them post a body and wrap the result in
 * a HypeResponse.
 */
package it.hype.core.api.wallet

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InitRecharge
import it.hype.core.model.vo.InitRechargeResponse
import it.hype.core.model.vo.RechargePaymentBean
import it.hype.core.model.vo.RechargePaymentResult
import it.hype.core.model.vo.card.AnalyzeBundle
import it.hype.core.model.vo.card.UrlBundle
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface RechargeWithCardService {
    /**
     * If cardId is left out it defaults to an empty string, so the segment after initiate is
     * empty.
     */
    @POST("v2/wallet/initiate/{cardId}")
    suspend fun initRecharge(
        @Body body: InitRecharge,
        @Path("cardId") cardId: String = ""
    ): HypeResponse<InitRechargeResponse>

    /**
     * Takes the same RechargePaymentBean as rechargeWithWalletCard and differs from it only in the
     * endpoint it posts to.
     */
    @POST("v2/wallet/rechargeWithNewCard")
    suspend fun rechargeWithNewCard(@Body paymentBean: RechargePaymentBean): HypeResponse<RechargePaymentResult>

    @POST("v2/wallet/rechargeWithCardInWallet")
    suspend fun rechargeWithWalletCard(@Body paymentBean: RechargePaymentBean): HypeResponse<RechargePaymentResult>

    /**
     * Posts a UrlBundle and gets an AnalyzeBundle back.
     */
    @POST("v2/wallet/analyzeResponse")
    suspend fun analyzeUrl(@Body body: UrlBundle): HypeResponse<AnalyzeBundle>

}
