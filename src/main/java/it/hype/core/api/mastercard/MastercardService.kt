/*
 * Single Retrofit GET that returns a MastercardToken inside a raw Response, so callers check the
 * HTTP status.
 */
package it.hype.core.api.mastercard

import it.hype.core.model.vo.mastercard.MastercardToken
import retrofit2.Response
import retrofit2.http.GET

interface MastercardService {

    @GET("mastercard/jwt/v1/retrieve")
    suspend fun getMastercardToken(): Response<MastercardToken>

}
