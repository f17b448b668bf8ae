/*
 * Declares the Retrofit endpoints for linking external bank accounts through the psd2 services:
 * listing banks, creating a bank profile and granting its consents, reading linked accounts and
 * aggregated balances, renaming or deleting a bank, and refreshing or acknowledging its
 * transactions. Most calls are suspend functions returning Response, so an HTTP error reaches the
 * caller as a non-successful Response rather than an exception. refreshTransactions returns the
 * body type instead, so a non-2xx status throws HttpException there. Several calls take a full
 * @Url, which leaves the target address to the caller.
 */
package it.hype.core.api.mmh

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.mmh.AggregatedBalance
import it.hype.core.model.vo.mmh.BankAccountsFromProfile
import it.hype.core.model.vo.mmh.BodyEnrollment2
import it.hype.core.model.vo.mmh.MMHBank
import it.hype.core.model.vo.mmh.MmhWevViewUrl2
import it.hype.core.model.vo.mmh.Profile
import it.hype.core.model.vo.mmh.RenameBody
import it.hype.core.model.vo.mmh.UserBankAccount
import it.hype.core.model.vo.movement.MovementDetailBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface MmhService {

    /**
     * Sends the fixed template header with both query parameters, and consents goes out as false
     * when the caller omits it.
     */
    @GET("psd2/accounts-service/template/v1/accounts")
    @Headers("template: newidentity")
    suspend fun getBankAccountsFromProfile(@Query("bankProfileId") id: String, @Query("consents") consents: Boolean = false): Response<BankAccountsFromProfile>

    @GET("psd2/banks-service/v1/banks")
    suspend fun getBanks(): Response<List<MMHBank>>

    @POST("psd2/enrollment/template/v1/bank-profiles")
    @Headers("template: newidentity")
    suspend fun getProfiles(@Body body: Map<String, String?>): Response<Profile>

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null key or value at call
     * time, so callers must leave null entries out of the map.
     */
    @GET("psd2/accounts-service/v1/accounts")
    suspend fun getLinkedAccounts(@QueryMap queryMap: Map<String, Boolean?>): Response<List<UserBankAccount>>

    @GET("psd2/accounts-service/v1/accounts/balances/aggregated")
    suspend fun getAggregateBalances(): Response<AggregatedBalance>

    /**
     * The caller supplies the whole address, either relative to the base URL or absolute.
     */
    @PATCH
    suspend fun renameAccount(@Url url: String, @Body body: RenameBody): Response<Any>

    /**
     * The bankProfileId value is URL-encoded into the path segment before the request is sent.
     */
    @POST("psd2/enrollment/v1/bank-profiles/{bankProfileId}/consents")
    suspend fun secondEnrollment(@Path("bankProfileId") bankProfileId: String, @Body body: BodyEnrollment2): Response<MmhWevViewUrl2>

    @DELETE
    suspend fun deleteBank(@Url url: String): Response<Any>

    @PUT("psd2/enrollment/v1/bank-profiles/{bankProfileID}/transactions")
    suspend fun acknowledge(@Path("bankProfileID") bankProfileID: String): Response<Any>

    @GET
    suspend fun getDetailGeneric(@Url url: String): Response<MovementDetailBean>

    @POST("psd2/enrollment/v1/users/terms")
    suspend fun acceptTerms(@Body body: Map<String, Boolean>): Response<Any>

    /**
     * This is not a suspend call, so the caller must execute or enqueue the returned Call and
     * close the ResponseBody after reading it.
     */
    @GET
    fun downloadPDF(@Url url: String): Call<ResponseBody>

    /**
     * Because this returns the body type rather than Response, a non-2xx status throws
     * HttpException instead of being returned.
     */
    @PUT("psd2/enrollment/v1/bank-profiles/transactions")
    suspend fun refreshTransactions(): HypeResponse<*>

    /**
     * The caller supplies the full address, and the response body is parsed as a Profile.
     */
    @PUT
    suspend fun renewalConsent(@Url url: String): Response<Profile>

    @GET("psd2/accounts-service/template/v1/linked-banks")
    @Headers("template: newidentity")
    suspend fun linkedBanks(): Response<BEDElement>

    @GET("psd2/passive-consents/template/v1/passive-consents")
    @Headers("template: newidentity")
    suspend fun thirdParts(): Response<BEDElement>


}
