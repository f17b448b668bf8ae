/*
 * Posts a card bundle to a shop token endpoint and gets back a tokenization result.
 */
package it.hype.core.api.wallet

import it.hype.core.model.vo.GestpayTokenizationBundle
import it.hype.core.model.vo.GestpayTokenizationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface GestpayTokenizationCardService {

    /**
     * The payment token travels in the paymentToken request header, not in the body, and the raw
     * Response exposes the HTTP status.
     */
    @POST("api/v1/shop/token")
    suspend fun tokenize(
        @Header("paymentToken") tokenizeHeader: String,
        @Body bundle: GestpayTokenizationBundle
    ): Response<GestpayTokenizationResponse>

}
