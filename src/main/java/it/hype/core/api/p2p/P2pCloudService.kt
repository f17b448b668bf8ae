/*
 * Declares suspend Retrofit calls for person-to-person payments under one shared path prefix:
 * request a payment, make one, and approve, decline or delete a request. The three state-changing
 * calls return NetworkResult<Void>, so callers read the outcome from the wrapper rather than a
 * body.
 */
package it.hype.core.api.p2p

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.p2p.ApproveP2pDto
import it.hype.core.model.vo.p2p.DenyP2pDto
import it.hype.core.model.vo.p2p.MakeP2pPaymentDto
import it.hype.core.model.vo.p2p.P2pAliasDto
import it.hype.core.model.vo.p2p.RequestBodyDto
import it.hype.core.model.vo.p2p.RequestP2pDto
import retrofit2.http.Body
import retrofit2.http.POST

interface P2pCloudService {

    @POST("$P2P_BASE_URL/v1/payment/request")
    suspend fun requestPayment(
        @Body body: RequestBodyDto
    ): NetworkResult<List<RequestP2pDto>>

    @POST("$P2P_BASE_URL/v1/payment")
    suspend fun makePayment(
        @Body body: P2pAliasDto
    ): NetworkResult<MakeP2pPaymentDto>

    @POST("$P2P_BASE_URL/v1/payment/approve")
    suspend fun approvePayment(
        @Body body: ApproveP2pDto
    ): NetworkResult<Void>

    @POST("$P2P_BASE_URL/v1/payment/decline")
    suspend fun declinePayment(
        @Body body: DenyP2pDto
    ): NetworkResult<Void>

    /**
     * Takes the same DenyP2pDto body as declinePayment, so only the path tells the server which
     * action to run.
     */
    @POST("$P2P_BASE_URL/v1/payment/delete")
    suspend fun deletePayment(
        @Body body: DenyP2pDto
    ): NetworkResult<Void>

    companion object {

        // Must stay a compile-time constant, because the annotations above interpolate it into
        // their paths.
        private const val P2P_BASE_URL = "payments/p2p-service"
    }
}
