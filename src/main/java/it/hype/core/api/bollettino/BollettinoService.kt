/*
 * Retrofit contract for the bill service, returning NetworkResult throughout. For CBILL, pagoPA,
 * Postabill, MAV and RAV there is a check call and a payment call, and each pair takes the same
 * request type and returns the same response type. Postabill has two extra checks with their own
 * request bodies, and CBILL and pagoPA also offer searches.
 */
package it.hype.core.api.bollettino

import it.hype.core.model.network.requestbody.bollettino.CbillRequestBody
import it.hype.core.model.network.requestbody.bollettino.InBiancoPostabillRequestBody
import it.hype.core.model.network.requestbody.bollettino.MatrixDataScanRequestBody
import it.hype.core.model.network.requestbody.bollettino.MavRavRequestBody
import it.hype.core.model.network.requestbody.bollettino.PagoPaRequestBody
import it.hype.core.model.network.requestbody.bollettino.PostaBillRequestBody
import it.hype.core.model.network.responsebody.bollettino.BollettinoSearchBody
import it.hype.core.model.network.responsebody.bollettino.CbillResponseBody
import it.hype.core.model.network.responsebody.bollettino.MatrixDataScanResponseBody
import it.hype.core.model.network.responsebody.bollettino.MavRavResponseBody
import it.hype.core.model.network.responsebody.bollettino.PagoPaResponseBody
import it.hype.core.model.network.responsebody.bollettino.PostabillResponseBody
import it.hype.core.model.network.wrapper.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BollettinoService {

    @POST("payments/bill-service/v1/cbill/check")
    suspend fun checkCbillBollettino(
        @Body request: CbillRequestBody
    ): NetworkResult<CbillResponseBody>

    @POST("payments/bill-service/v1/pagopa/check")
    suspend fun checkPagoPaBollettino(
        @Body request: PagoPaRequestBody
    ) : NetworkResult<PagoPaResponseBody>

    @POST("payments/bill-service/v1/bill/check")
    suspend fun checkPostabillBollettino(
        @Body request: PostaBillRequestBody
    ) : NetworkResult<PostabillResponseBody>

    /**
     * Uses the same POST bill/check path as checkPostabillBollettino but sends an
     * InBiancoPostabillRequestBody, so the server can only tell the two apart by the body; both
     * decode into PostabillResponseBody.
     */
    @POST("payments/bill-service/v1/bill/check")
    suspend fun checkPostabillInBiancoBollettino(
        @Body request: InBiancoPostabillRequestBody
    ) : NetworkResult<PostabillResponseBody>

    /**
     * RAV and MAV share MavRavRequestBody and MavRavResponseBody; only the path segment selects
     * which kind is checked.
     */
    @POST("payments/bill-service/v1/rav/check")
    suspend fun checkRavBollettino(
        @Body request: MavRavRequestBody
    ) : NetworkResult<MavRavResponseBody>

    @POST("payments/bill-service/v1/mav/check")
    suspend fun checkMavBollettino(
        @Body request: MavRavRequestBody
    ) : NetworkResult<MavRavResponseBody>

    /**
     * Posts matrix scan data to bill/data_scan; no payment call here takes
     * MatrixDataScanResponseBody.
     */
    @POST("payments/bill-service/v1/bill/data_scan")
    suspend fun checkMatrixPostabillBollettino(
        @Body request: MatrixDataScanRequestBody
    ) : NetworkResult<MatrixDataScanResponseBody>

    /**
     * Each payment call takes the same request type as its check counterpart, so a body built for
     * the check can be sent again to pay.
     */
    @POST("payments/bill-service/v1/cbill/payment")
    suspend fun payCbillBollettino(
        @Body request: CbillRequestBody
    ) : NetworkResult<CbillResponseBody>

    /**
     * Postabill payment accepts only PostaBillRequestBody; no payment call here takes
     * InBiancoPostabillRequestBody.
     */
    @POST("payments/bill-service/v1/bill/payment")
    suspend fun payPostabillBollettino(
        @Body request: PostaBillRequestBody
    ) : NetworkResult<PostabillResponseBody>

    @POST("payments/bill-service/v1/pagopa/payment")
    suspend fun payPagoPaBollettino(
        @Body request: PagoPaRequestBody
    ) : NetworkResult<PagoPaResponseBody>

    @POST("payments/bill-service/v1/rav/payment")
    suspend fun payRavBollettino(
        @Body request: MavRavRequestBody
    ) : NetworkResult<MavRavResponseBody>

    @POST("payments/bill-service/v1/mav/payment")
    suspend fun payMavBollettino(
        @Body request: MavRavRequestBody
    ) : NetworkResult<MavRavResponseBody>

    /**
     * The argument is named fiscalCode but is sent as the key query parameter, for example
     * ?key=<value>, and the reply is a list of BollettinoSearchBody.
     */
    @GET("payments/bill-service/v1/cbill/search")
    suspend fun searchCbillBollettino(
        @Query("key") fiscalCode: String
    ): NetworkResult<List<BollettinoSearchBody>>


    @GET("payments/bill-service/v1/pagopa/search")
    suspend fun searchPagoPaBollettino(
        @Query("key") fiscalCode: String
    ): NetworkResult<List<BollettinoSearchBody>>


}
