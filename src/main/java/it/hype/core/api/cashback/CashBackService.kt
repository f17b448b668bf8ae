/*
 * Declares Retrofit calls for cashback: awards info, terms, status, available types, linking a
 * card or an IBAN, signing and unsigning, and walkthrough slides. Each call is a suspend function
 * wrapped in HypeResponse.
 */
package it.hype.core.api.cashback

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.WalkThroughSlide
import it.hype.core.model.vo.cashback.CashBackStatus
import it.hype.core.model.vo.cashback.CashBackTypeRow
import it.hype.core.model.vo.cashback.LinkCardCashBack
import it.hype.core.model.vo.cashback.TandCBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface CashBackService {

    /**
     * This static header is sent only on this call; getTerms and getStatus repeat it, and the
     * other calls send no template header.
     */
    @Headers(
        "template: newidentity",
    )
    @GET("cbds/awards")
    suspend fun getInfo(): HypeResponse<InfoContent>

    @Headers(
        "template: newidentity",
    )
    @GET("cbds/terms")
    suspend fun getTerms(): HypeResponse<TandCBean>

    @Headers(
        "template: newidentity",
    )
    /**
     * Status is read from a v2 path, unlike the other cbds calls.
     */
    @GET("v2/cbds/status")
    suspend fun getStatus(): HypeResponse<CashBackStatus>

    @GET("system/available/cashback")
    suspend fun getCashBackType(): HypeResponse<List<CashBackTypeRow>>

    @POST("cbds/link/card")
    suspend fun linkCard(@Body linkBody: LinkCardCashBack): HypeResponse<Any>

    @POST("cbds/link/iban")
    suspend fun linkIban(): HypeResponse<Any>

    /**
     * With encoded = true, Retrofit inserts the url as given, without escaping, so a caller can
     * pass a path of several segments joined by slashes.
     */
    @POST("{url}")
    suspend fun sign(@Path(value = "url", encoded = true) url: String): HypeResponse<Any>

    @POST("cbds/unsign")
    suspend fun unsign(): HypeResponse<Any>

    /**
     * The key fills a single path segment and is URL-encoded by Retrofit.
     */
    @GET("walkthrough/{key}")
    suspend fun getCashBackWalkThrough(@Path(value = "key") key: String): HypeResponse<List<WalkThroughSlide>>

}
