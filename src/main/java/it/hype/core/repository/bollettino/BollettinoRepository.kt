/*
 * Forwards each bill check, pay and search call to the injected BollettinoService, running every
 * call inside withContext(Dispatchers.IO) so the network work runs off the caller's dispatcher and
 * the caller simply suspends until it finishes. The repository holds no state of its own and
 * returns the service's NetworkResult as is, so success and error handling stay with the caller.
 */
package it.hype.core.repository.bollettino

import it.hype.core.api.bollettino.BollettinoService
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The service is the only dependency and is kept for the repository's whole lifetime; nothing here
 * caches, retries or maps results.
 */
class BollettinoRepository(private val bollettinoService: BollettinoService) {

    /**
     * checkCbill and payCbill take the same CbillRequestBody type, and nothing in this class
     * requires a check to run before the matching pay call.
     */
    suspend fun checkCbill(cbillRequestBody: CbillRequestBody): NetworkResult<CbillResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.checkCbillBollettino(cbillRequestBody) }

    /**
     * MAV and RAV share MavRavRequestBody and MavRavResponseBody, so the method called, not the
     * body type, decides which service endpoint receives the request.
     */
    suspend fun checkMav(mavRequestBody: MavRavRequestBody): NetworkResult<MavRavResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.checkMavBollettino(mavRequestBody) }

    suspend fun checkPagoPa(pagoPaRequestBody: PagoPaRequestBody): NetworkResult<PagoPaResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.checkPagoPaBollettino(pagoPaRequestBody) }

    suspend fun checkPostaBill(postaBillRequestBody: PostaBillRequestBody): NetworkResult<PostabillResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.checkPostabillBollettino(postaBillRequestBody) }

    /**
     * The in-bianco check returns the same PostabillResponseBody type as checkPostaBill, although
     * it takes its own request body type.
     */
    suspend fun checkPostaBillInBianco(inBiancoPostabillRequestBody: InBiancoPostabillRequestBody): NetworkResult<PostabillResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.checkPostabillInBiancoBollettino(inBiancoPostabillRequestBody) }

    /**
     * Unlike the other PostaBill checks, the matrix-scan check yields a
     * MatrixDataScanResponseBody.
     */
    suspend fun checkPostaBillMatrix(matrixDataScanRequestBody: MatrixDataScanRequestBody): NetworkResult<MatrixDataScanResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.checkMatrixPostabillBollettino(matrixDataScanRequestBody) }

    suspend fun checkRav(ravRequestBody: MavRavRequestBody): NetworkResult<MavRavResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.checkRavBollettino(ravRequestBody) }

    suspend fun payCbill(cbillRequestBody: CbillRequestBody): NetworkResult<CbillResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.payCbillBollettino(cbillRequestBody) }

    suspend fun payMav(mavRequestBody: MavRavRequestBody): NetworkResult<MavRavResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.payMavBollettino(mavRequestBody) }

    suspend fun payPagoPa(pagoPaRequestBody: PagoPaRequestBody): NetworkResult<PagoPaResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.payPagoPaBollettino(pagoPaRequestBody) }

    suspend fun payPostaBill(postaBillRequestBody: PostaBillRequestBody): NetworkResult<PostabillResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.payPostabillBollettino(postaBillRequestBody) }

    suspend fun payRav(ravRequestBody: MavRavRequestBody): NetworkResult<MavRavResponseBody> =
        withContext(Dispatchers.IO) { bollettinoService.payRavBollettino(ravRequestBody) }

    /**
     * The filter string is passed through unchanged, so an empty or blank filter still reaches the
     * service without any check here.
     */
    suspend fun searchCbill(filter: String): NetworkResult<List<BollettinoSearchBody>> =
        withContext(Dispatchers.IO) { bollettinoService.searchCbillBollettino(filter) }

    /**
     * Same shape as searchCbill: the result is a list of BollettinoSearchBody wrapped in
     * NetworkResult.
     */
    suspend fun searchPagoPa(filter: String): NetworkResult<List<BollettinoSearchBody>> =
        withContext(Dispatchers.IO) { bollettinoService.searchPagoPaBollettino(filter) }
}
