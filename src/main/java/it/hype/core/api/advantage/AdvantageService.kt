/*
 * Retrofit contract reading CMS content documents about advantages; each call returns the raw
 * Retrofit Response, so callers check status and body themselves.
 */
package it.hype.core.api.advantage

import it.hype.core.model.vo.advantage.DataCardAdvantage
import it.hype.core.model.vo.advantage.DataLimits
import it.hype.core.model.vo.advantage.LoungeKeyData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface AdvantageService {

    /**
     * Every call here sends the same Cms-Content-Type header.
     */
    @Headers("Cms-Content-Type: SJC")
    @GET("content/v1/ADVANTAGES-LOUNGE-KEY")
    suspend fun getLoungeKey(): Response<LoungeKeyData>

    /**
     * getProfileAdvantage and getCardAdvantage use the same path pattern; only the type the body
     * is decoded into differs.
     */
    @Headers("Cms-Content-Type: SJC")
    @GET("content/v1/{profileAdvantage}")
    suspend fun getProfileAdvantage(@Path("profileAdvantage") advantageName: String): Response<DataLimits>

    @Headers("Cms-Content-Type: SJC")
    @GET("content/v1/{cardAdvantage}")
    suspend fun getCardAdvantage(@Path("cardAdvantage") advantageName: String): Response<DataCardAdvantage>
}
