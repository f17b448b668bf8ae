/*
 * Declares suspend Retrofit calls for PSD2 payment-initiation recharges. Saved external accounts
 * are listed, created, renamed and deleted by IBAN. Payments are validated or created, listed page
 * by page and detailed one at a time, and balances and bank data are looked up. Every call returns
 * Retrofit's Response, so callers see the HTTP status alongside the body.
 */
package it.hype.core.api.pisrecharge

import it.hype.core.model.network.requestbody.ChangeAccountNameRequestBody
import it.hype.core.model.network.requestbody.CreateAccountRequestBody
import it.hype.core.model.network.requestbody.CreatePaymentRequestBody
import it.hype.core.model.network.requestbody.PaymentInstantRequestBody
import it.hype.core.model.vo.mmh.MMHBank
import it.hype.core.model.vo.pisrecharge.BalancesTypeEnum
import it.hype.core.model.vo.pisrecharge.PaymentValidation
import it.hype.core.model.vo.pisrecharge.PisInstantPaymentAvailable
import it.hype.core.model.vo.pisrecharge.PisOperations
import it.hype.core.model.vo.pisrecharge.PisPayment
import it.hype.core.model.vo.pisrecharge.PisPaymentDeail
import it.hype.core.model.vo.pisrecharge.SinglePayment
import it.hype.core.model.vo.pisrecharge.SinglePisBalance
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PisRechargeService {

    @GET("psd2/pis/accounts-service/v1/accounts")
    suspend fun getSavedAccounts(): Response<List<PisOperations>>

    @POST("psd2/pis/accounts-service/v1/accounts")
    suspend fun createAccount(
        @Body createAccountRequestBody: CreateAccountRequestBody
    ): Response<PisOperations>

    /**
     * The IBAN goes in as a path segment and selects which saved account is renamed, while the new
     * name goes in the body.
     */
    @PATCH("psd2/pis/accounts-service/v1/accounts/{iban}")
    suspend fun changeAccountName(
        @Path("iban") iban: String,
        @Body changeAccountNameRequestBody: ChangeAccountNameRequestBody
    ): Response<Any>

    @DELETE("psd2/pis/accounts-service/v1/accounts/{iban}")
    suspend fun deleteAccount(
        @Path("iban") iban: String,
    ): Response<Any>

    /**
     * dry-run is sent only when isDryRun is not null, because Retrofit omits null query values.
     * The result is parsed as a PaymentValidation either way.
     */
    @POST("/psd2/pis/v1/payments")
    suspend fun createValidatePayment(
        @Query("dry-run") isDryRun: Boolean? = null,
        @Body paymentRequest: CreatePaymentRequestBody
    ): Response<PaymentValidation>

    @GET("psd2/pis/v1/payments/iban/{iban}")
    suspend fun getIbanValidation(
        @Path("iban") iban: String
    ): Response<PisOperations>

    @POST("psd2/pis/v1/payments/details")
    suspend fun getInstantPayment(
        @Body paymentInstantRequestBody: PaymentInstantRequestBody
    ): Response<PisInstantPaymentAvailable>

    /**
     * type defaults to RECHARGE, and page and pageSize are left out when null, so a plain call
     * asks for recharges with no paging parameters.
     */
    @GET("psd2/pis/v1/payments")
    suspend fun getPaymentsList(
        @Query("type") type: String = "RECHARGE",
        @Query("page") page: Int? = null,
        @Query("pageSize") pageSize: Int? = null
    ): Response<PisPayment>

    @POST("psd2/pis/template/v1/payments/detail")
    suspend fun getPaymentDetail(
        @Body data: SinglePayment
    ): Response<PisPaymentDeail>

    /**
     * All three filters are nullable with no default, so callers must pass each one explicitly,
     * even as null. Any null filter is left out of the query.
     */
    @GET("psd2/accounts-service/v1/accounts/balances")
    suspend fun searchUserBalances(
        @Query("hype") isHype: Boolean?,
        @Query("type") balanceTypeEnum: BalancesTypeEnum?,
        @Query("accountId") accountId: String?,
    ): Response<List<SinglePisBalance>>

    @GET("psd2/banks-service/v1/banks/{bankId}")
    suspend fun getSingleBank(
        @Path("bankId") bankId: String
    ): Response<MMHBank>
}
