/*
 * Declares Retrofit calls for one-off transfers: beneficiary and IBAN checks, execution dates,
 * instant availability, a pre-payment check, synchronous, async and subsidized payment, deletion,
 * and a separate sct-transfers endpoint. Every check call returns a Void body, so callers learn
 * only the outcome carried by NetworkResult, while the pay calls return PaymentResponseBody.
 * checkPayment, pay and payWithTimeout take the same PaymentRequestBody, so one built request can
 * be checked and then paid.
 */
package it.hype.core.api.bonifico

import it.hype.core.model.network.requestbody.fundtransfer.CheckBuildingBeneficiaryRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.CheckInstantAvailableRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.CheckSubsidizedRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.PaySubsidizedRequestBody
import it.hype.core.model.network.requestbody.fundtransfer.PaymentRequestBody
import it.hype.core.model.network.responsebody.fundtransfer.CheckBeneficiaryResponseBody
import it.hype.core.model.network.responsebody.fundtransfer.CheckIbanResponseBody
import it.hype.core.model.network.responsebody.fundtransfer.CheckInstantAvailableResponseBody
import it.hype.core.model.network.responsebody.fundtransfer.PaymentResponseBody
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.bonifico.BonificoResultBean
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FundTransferService {

    /**
     * The list of alias strings is sent as the request body, so one call checks several aliases
     * and gets a list of results back.
     */
    @POST("payments/fund-transfer-service/v1/beneficiary/check")
    suspend fun checkBeneficiary(@Body alias: List<String>): NetworkResult<List<CheckBeneficiaryResponseBody>>

    @GET("payments/fund-transfer-service/v1/iban/check")
    suspend fun checkIban(@Query("iban") iban: String): NetworkResult<CheckIbanResponseBody>

    /**
     * Here the IBAN fills a path segment rather than a query parameter as in checkIban, so
     * Retrofit encodes it as part of the path.
     */
    @GET("payments/fund-transfer-service/v1/payment/dates/{iban}")
    suspend fun getDates(@Path("iban") iban: String): NetworkResult<List<String>>

    @POST("payments/fund-transfer-service/v1/payment/instant-availability")
    suspend fun instantAvailable(@Body body: CheckInstantAvailableRequestBody): NetworkResult<CheckInstantAvailableResponseBody>

    @POST("payments/fund-transfer-service/v1/payment/check")
    suspend fun checkPayment(@Body body: PaymentRequestBody): NetworkResult<Void>

    @POST("payments/fund-transfer-service/v1/payment")
    suspend fun pay(@Body body: PaymentRequestBody): NetworkResult<PaymentResponseBody>

    /**
     * Takes the same body and returns the same type as pay, but posts to the async path.
     */
    @POST("payments/fund-transfer-service/v1/payment/async")
    suspend fun payWithTimeout(@Body body: PaymentRequestBody): NetworkResult<PaymentResponseBody>

    @POST("payments/fund-transfer-service/v1/payment/subsidized/check")
    suspend fun checkSubsidized(@Body body: CheckSubsidizedRequestBody): NetworkResult<Void>

    @POST("payments/fund-transfer-service/v1/payment/subsidized")
    suspend fun paySubsidized(@Body body: PaySubsidizedRequestBody): NetworkResult<PaymentResponseBody>

    @POST("payments/fund-transfer-service/v1/beneficiary/building/check")
    suspend fun checkBuildingBeneficiary(@Body body: CheckBuildingBeneficiaryRequestBody): NetworkResult<Void>

    @DELETE("payments/fund-transfer-service/v1/payment/{transferId}")
    suspend fun deleteFundTransfer(@Path("transferId") transferId: String): NetworkResult<Void>

    /**
     * This path sits outside fund-transfer-service and takes a CheckOrdinarioBean. requestId and
     * otp are nullable, and Retrofit omits a query parameter from the URL when its value is null.
     */
    @POST("payments/sct-transfers")
    suspend fun makeFundTransfer(@Body body: CheckOrdinarioBean, @Query("requestId") requestId: String?, @Query("otp") otp: String?): NetworkResult<BonificoResultBean>
}
