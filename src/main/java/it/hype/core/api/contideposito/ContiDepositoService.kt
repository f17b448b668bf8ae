/*
 * Declares the deposit endpoints in three groups by path: postsell (faqs, dashboard, release,
 * documents), simulator (presentation, simulation, product info) and process. The process calls
 * are keyed by a processId path segment. Several postsell calls have a mock twin under a /mock/
 * path with the same return type, so a caller can swap one for the other without changing how it
 * reads the result. Calls that return a Retrofit Response report HTTP errors as unsuccessful
 * responses rather than exceptions.
 */
package it.hype.core.api.contideposito

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.contideposito.Answer
import it.hype.core.model.vo.contideposito.ChangeStatusBean
import it.hype.core.model.vo.contideposito.Consents
import it.hype.core.model.vo.contideposito.ContiSimulatorData
import it.hype.core.model.vo.contideposito.Contract
import it.hype.core.model.vo.contideposito.CreateBean
import it.hype.core.model.vo.contideposito.DashboardBean
import it.hype.core.model.vo.contideposito.DepositTransferSummary
import it.hype.core.model.vo.contideposito.Document
import it.hype.core.model.vo.contideposito.FaqBundle
import it.hype.core.model.vo.contideposito.Kyc
import it.hype.core.model.vo.contideposito.Presentation
import it.hype.core.model.vo.contideposito.ProductInfo
import it.hype.core.model.vo.contideposito.ReleaseBody
import it.hype.core.model.vo.contideposito.SelectType
import it.hype.core.model.vo.contideposito.StartBody
import it.hype.core.model.vo.contideposito.StartResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// Without wildcards in the Java signatures: Retrofit refuses the Map<String, Any> bodies (sendKyc, confirmOTP) otherwise.
@JvmSuppressWildcards
interface ContiDepositoService {

    @GET("deposit/postsell/v1/faqs")
    suspend fun faqs(): Response<FaqBundle>

    @GET("deposit/postsell/v1/dashboard")
    suspend fun getDashboard(): Response<DashboardBean>

    @GET
    suspend fun getAnswers(@Url url: String): Response<List<Answer>>

    /**
     * A null requestId or otp is left out of the query string. The same method therefore serves a
     * call with neither parameter and one that carries both. accountId is percent-encoded into the
     * path.
     */
    @POST("deposit/postsell/v1/release/{accountId}")
    suspend fun releaseAmount(
        @Path("accountId") accountId: String,
        @Body body: ReleaseBody,
        @Query("requestId") requestId: String? = null,
        @Query("otp") otp: String? = null
    ): Response<Any>

    /**
     * As with getAnswers, the caller supplies the whole URL; fetchSummaryTransferDataMock returns
     * the same type from a fixed mock path keyed by accountId.
     */
    @GET
    suspend fun fetchSummaryTransferData(
        @Url url: String
    ): Response<DepositTransferSummary>

    /* ---------- mock ---------- */
    @GET("deposit/postsell/v1/mock/dashboard")
    suspend fun getDashboardMock(): Response<DashboardBean>

    @GET("deposit/postsell/v1/mock/detail/{accountId}/transfer")
    suspend fun fetchSummaryTransferDataMock(
        @Path("accountId") accountId: String
    ): Response<DepositTransferSummary>

    @GET("deposit/simulator/v1/presell")
    suspend fun getPresentation(): Response<Presentation>

    @GET("deposit/simulator/v1/simulate")
    suspend fun getPreventivator(): Response<ContiSimulatorData>

    /**
     * Uses the same simulate path as getPreventivator but adds duration and deposit, which are
     * passed exactly as the given strings.
     */
    @GET("deposit/simulator/v1/simulate")
    suspend fun getPreventivatorWithValues(
        @Query("duration") duration: String,
        @Query("deposit") deposit: String,
    ): Response<ContiSimulatorData>

    @POST("deposit/process/v2/create")
    suspend fun create(@Body body: CreateBean): Response<Consents>

    @GET("deposit/simulator/v2/productinfo")
    suspend fun productInfo(): Response<ProductInfo>

    @POST("deposit/process/v1/start")
    suspend fun start(@Body body: StartBody): Response<StartResponse>

    /**
     * saveConsents and sign send no body, so the processId in the path is their only input.
     * Response<Void> leaves only the status code to check.
     */
    @POST("deposit/process/v1/{processId}/consents")
    suspend fun saveConsents(@Path("processId") processId: String): Response<Void>

    /**
     * The configured converter writes the map as the request body. processId selects the process,
     * and getKyc reads from the same path.
     */
    @POST("deposit/process/v1/{processId}/kyc")
    suspend fun sendKyc(@Body body: Map<String, Any>, @Path("processId") processId: String): Response<Contract>

    @GET("deposit/process/v1/{processId}/kyc")
    suspend fun getKyc(@Path("processId") processId: String): Response<Kyc>

    @POST("deposit/process/v1/{processId}/sign")
    suspend fun sign(@Path("processId") processId: String): Response<Void>

    /**
     * As with sendKyc, the body is a free-form map, so its keys and value types are not checked at
     * compile time.
     */
    @POST("deposit/process/v1/{processId}/otp")
    suspend fun confirmOTP(@Body body: Map<String, Any>, @Path("processId") processId: String): Response<Any>

    @DELETE("deposit/process/v1/{processId}/remove")
    suspend fun deleteDeposit(@Path("processId") processId: String): Response<Void>

    @GET("")
    suspend fun listTypes(): HypeResponse<List<SelectType>>

    /**
     * PATCHes the bare process path; the new status comes only from the ChangeStatusBean body.
     */
    @PATCH("deposit/process/v1/{processId}")
    suspend fun patchStatusToTransferDisposed(
        @Path("processId") processId: String,
        @Body changeStatusBean: ChangeStatusBean
    ): Response<Void>

    @GET("deposit/postsell/v1/docs/{accountId}")
    suspend fun documents(@Path("accountId") accountId: String): Response<List<Document>>

    /* ---------- mock ---------- */
    @GET("deposit/postsell/v1/mock/docs/{accountId}")
    suspend fun documentsMock(@Path("accountId") accountId: String): Response<List<Document>>

}
