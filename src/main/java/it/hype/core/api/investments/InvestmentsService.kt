/*
 * Declares the Retrofit suspend endpoints for investment funds: rating, settings, contract lists
 * and transactions, the questionnaire and subscription flow, deposits, withdrawals and
 * recurring-plan management. Most calls return HypeResponse. getPeriodicity, deleteFund and
 * updateQar return Retrofit's Response instead, so their callers read the HTTP status directly.
 * All paths are relative and resolve against the base URL of the Retrofit instance that builds
 * this interface. The deposit calls and createRecurrency share an optional requestId/otp query
 * pair.
 */
package it.hype.core.api.investments

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.requestbody.EditInvestmentRecurrencyRequestBody
import it.hype.core.model.vo.investments.ContractSign
import it.hype.core.model.vo.investments.DepositBody
import it.hype.core.model.vo.investments.FundTransactions
import it.hype.core.model.vo.investments.FundsListBean
import it.hype.core.model.vo.investments.InfoInput
import it.hype.core.model.vo.investments.InvestmentQarBean
import it.hype.core.model.vo.investments.ModifyParameter
import it.hype.core.model.vo.investments.PreDeleteDisclaimerBody
import it.hype.core.model.vo.investments.Products
import it.hype.core.model.vo.investments.QarRequestBody
import it.hype.core.model.vo.investments.Rating
import it.hype.core.model.vo.investments.RegisterBody
import it.hype.core.model.vo.investments.RenameFundBody
import it.hype.core.model.vo.investments.SettingsInfo
import it.hype.core.model.vo.investments.TypeFoundBean
import it.hype.core.model.vo.investments.WithdrawalBody
import it.hype.core.model.vo.risparmi.Periodicity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InvestmentsService {

    @GET("investment/rating")
    suspend fun investmentRating(): HypeResponse<Rating>

    @GET("investment/settings")
    suspend fun settings(): HypeResponse<SettingsInfo>

    @GET("investment/contracts")
    suspend fun listFoundsCreated(): HypeResponse<FundsListBean>

    @GET("investment/contract/transactions/{id}")
    suspend fun transactions(
        @Path("id") id: String
    ): HypeResponse<FundTransactions>

    @GET("investment/recurrent/type")
    suspend fun getPeriodicity(): Response<List<Periodicity>>

    @GET("investment/contractSign")
    suspend fun contractSign(): HypeResponse<ContractSign>

    @GET("investment/products")
    suspend fun getListInvestment(): HypeResponse<TypeFoundBean>

    @POST("investment/register")
    suspend fun register(@Body body: RegisterBody): HypeResponse<TypeFoundBean>

    /**
     * Response<Void> carries no body, so success is read only from the status code. Here the id is
     * URL-encoded, unlike in renameFund.
     */
    @DELETE("investment/contract/{id}")
    suspend fun deleteFund(@Path("id") id: String): Response<Void>

    @GET("investment/predelete/contract/{id}")
    suspend fun predeleteFund(@Path("id") id: String): HypeResponse<PreDeleteDisclaimerBody>

    /**
     * With encoded = true, id is inserted verbatim, so the caller must pass a value that is
     * already URL-safe. A slash in it would add a path segment.
     */
    @PATCH("investment/contract/{id}")
    suspend fun renameFund(
        @Path(value = "id", encoded = true) id: String,
        @Body body: RenameFundBody
    ): HypeResponse<ModifyParameter>

    @GET("investment/v2/arquestion")
    suspend fun arQuestions(): HypeResponse<InvestmentQarBean>

    @POST("investment/v2/subscribe")
    suspend fun subscribeFund(@Body body: QarRequestBody): HypeResponse<TypeFoundBean>

    /**
     * Posts to the same path that arQuestions reads, using the body type that subscribeFund sends.
     * Only the status comes back.
     */
    @POST("investment/v2/arquestion")
    suspend fun updateQar(@Body body: QarRequestBody): Response<Void>

    @GET("investment/products/{id}")
    suspend fun getDashboardInvestment(@Path("id") id: String): HypeResponse<Products>

    @GET("investment/products/fullHistory/{id}")
    suspend fun getChartFullHistory(@Path("id") id: String): HypeResponse<Products>

    @GET("investment/whitdrawal")
    suspend fun getWithDrawalInfoInput(): HypeResponse<InfoInput>

    @GET("investment/summarywithdrawal")
    suspend fun getSummaryWithdrawal(): HypeResponse<InfoInput>

    @POST("investment/refund")
    suspend fun setWithdrawal(@Body withdrawalBody: WithdrawalBody): HypeResponse<Any>

    /**
     * Retrofit leaves out any query parameter whose value is null. A call with requestId and otp
     * both null therefore sends only the body. The same applies to setRecurrentDeposit,
     * setBoxDeposit and createRecurrency.
     */
    @POST("investment/payment")
    suspend fun setManualDeposit(
        @Body depositBody: DepositBody,
        @Query("requestId") requestId: String?,
        @Query("otp") otp: String?
    ): HypeResponse<Any>

    @POST("investment/recurrent")
    suspend fun setRecurrentDeposit(
        @Body depositBody: DepositBody,
        @Query("requestId") requestId: String?,
        @Query("otp") otp: String?
    ): HypeResponse<Any>

    @POST("investment/paymentBySavingBox")
    suspend fun setBoxDeposit(
        @Body depositBody: DepositBody,
        @Query("requestId") requestId: String?,
        @Query("otp") otp: String?
    ): HypeResponse<Any>


    /**
     * Uses the same POST investment/recurrent endpoint as setRecurrentDeposit, but sends an
     * EditInvestmentRecurrencyRequestBody instead of a DepositBody.
     */
    @POST("investment/recurrent")
    suspend fun createRecurrency(
        @Body body: EditInvestmentRecurrencyRequestBody,
        @Query("requestId") requestId: String?,
        @Query("otp") otp: String?
    ): HypeResponse<Any>

    /**
     * Sends amount and recurrency as query parameters with no body. The Double is written with its
     * toString, so 50.0 goes out as amount=50.0 and 12.5 as amount=12.5.
     */
    @PUT("investment/recurrent/{id}")
    suspend fun editRecurrency(
        @Path("id") id: String,
        @Query("amount") amount: Double,
        @Query("recurrency") recurrency: String
    ): HypeResponse<Any>

    /**
     * Pause and resume differ only in the suspend/activate path segment. Both return
     * ModifyParameter, like renameFund.
     */
    @PATCH("investment/recurrent/suspend/{id}")
    suspend fun pauseRecurrency(
        @Path("id") id: String,
    ): HypeResponse<ModifyParameter>

    @PATCH("investment/recurrent/activate/{id}")
    suspend fun resumeRecurrency(
        @Path("id") id: String,
    ): HypeResponse<ModifyParameter>

}
