/*
 * Wraps the peer-to-peer money request calls behind MoneyRequestRepository and uses two backends.
 * loadRequest and the accept, reject and delete helpers go through P2pService. acceptRequest,
 * deleteRequest and rejectRequest post DTOs to P2pCloudService on the IO dispatcher and return its
 * NetworkResult unchanged. The helpers share one action endpoint, chosen by a
 * MoneyRequestAcceptanceType query parameter, and turn its outcome into a Result. No state is kept
 * beyond the two injected services.
 */
package it.hype.core.repository.dashboard

import it.hype.core.api.p2p.P2pCloudService
import it.hype.core.api.p2p.P2pService
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.dashboard.DataRequestBean
import it.hype.core.model.vo.dashboard.MoneyRequestAcceptanceType
import it.hype.core.model.vo.p2p.ApproveP2pDto
import it.hype.core.model.vo.p2p.DenyP2pDto
import it.hype.core.model.vo.p2p.P2PRequestBean
import it.hype.core.model.vo.p2p.PaymentReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoneyRequestRepositoryImpl(private val service: P2pService, private val cloudService: P2pCloudService) : MoneyRequestRepository {

    override suspend fun loadRequest(): Result<DataRequestBean> {

        val result = service.fetchP2pRequest()
        // Success only when data is non-null; missing data with no exception still fails, with a
        // NullPointerException, so a failure always carries a Throwable.
        return result.data?.let { Result.success(it) }
                ?: Result.failure(result.exception ?: NullPointerException())

    }

    override suspend fun acceptRequest(payload: String, fingerPrint: String?, identificationToken: String?): NetworkResult<Void> {
        // Only these three cloud calls switch to the IO dispatcher; the P2pService calls run on
        // the caller's context.
        return withContext(Dispatchers.IO) {
            // Identification token and fingerprint are nullable and passed through as they are,
            // after the fixed "HYPE" value and the payload.
            cloudService.approvePayment(
                ApproveP2pDto(
                    "HYPE",
                    payload,
                    identificationToken,
                    fingerPrint
                )
            )
        }
    }

    override suspend fun deleteRequest(id: String): NetworkResult<Void> {
        return withContext(Dispatchers.IO) {
            // Delete and reject build the same DenyP2pDto with a fixed reason text and differ only
            // in the cloud endpoint.
            cloudService.deletePayment(
                DenyP2pDto(id, "User Cancelled the request!!")
            )
        }
    }

    override suspend fun rejectRequest(id: String): NetworkResult<Void> {
        return withContext(Dispatchers.IO) {
            cloudService.declinePayment(
                DenyP2pDto(id, "User Rejected the request!!")
            )
        }
    }

    suspend fun accept(
            paymentReference: String,
            fingerPrint: String?,
            identificationToken: String?
    ): Result<Boolean> {

        // Only the ACCEPT action forwards fingerprint and identification token; reject and delete
        // send just the reference.
        val moneyRequestAction = service.performMoneyRequestAction(MoneyRequestAcceptanceType.ACCEPT.queryParam,
                P2PRequestBean(
                        PaymentReference(
                                paymentReference
                        )
                ), fingerPrint, identificationToken
        )
        // The Boolean is always true on success; failure carries the service exception, or a
        // NullPointerException when there is none.
        return if (moneyRequestAction.isSuccess())
            Result.success(true)
        else
            Result.failure(moneyRequestAction.exception ?: NullPointerException())

    }

    suspend fun reject(paymentReference: String): Result<Boolean> {

        val moneyRequestAction = service.performMoneyRequestAction(MoneyRequestAcceptanceType.REJECT.queryParam,
                P2PRequestBean(
                        PaymentReference(
                                paymentReference
                        )
                )
        )
        return if (moneyRequestAction.isSuccess())
            Result.success(true)
        else
            Result.failure(moneyRequestAction.exception ?: NullPointerException())

    }

    suspend fun delete(paymentReference: String): Result<Boolean> {

        val moneyRequestAction = service.performMoneyRequestAction(MoneyRequestAcceptanceType.DELETE.queryParam,
                P2PRequestBean(
                        PaymentReference(
                                paymentReference
                        )
                )
        )
        return if (moneyRequestAction.isSuccess())
            Result.success(true)
        else
            Result.failure(moneyRequestAction.exception ?: NullPointerException())

    }

}
