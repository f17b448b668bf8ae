/*
 * Exposes a detail lookup and four state changes (delete, pause, revoke, reactivate) for a
 * recurring transfer identified by transazioneFatturaId. Every method moves its service call onto
 * Dispatchers.IO with withContext, so callers can invoke them from the main thread and simply
 * suspend until the NetworkResult returns.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.RecurrentFundTransferDetailService
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.bonifico.PeriodicElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecurrentFundTransferDetailRepository(private val service: RecurrentFundTransferDetailService) {

    suspend fun getDetail(transazioneFatturaId: String): NetworkResult<PeriodicElement> =
        withContext(Dispatchers.IO) {
            service.getDetail(transazioneFatturaId)
        }

    /**
     * The four state changes return NetworkResult<Void>, so callers learn only success or failure,
     * with no body.
     */
    suspend fun delete(transazioneFatturaId: String): NetworkResult<Void> =
        withContext(Dispatchers.IO) {
            service.delete(transazioneFatturaId)
        }

    suspend fun setPause(transazioneFatturaId: String): NetworkResult<Void> =
        withContext(Dispatchers.IO) {
            service.setPause(transazioneFatturaId)
        }

    suspend fun revoke(transazioneFatturaId: String): NetworkResult<Void> =
        withContext(Dispatchers.IO) {
            service.revoke(transazioneFatturaId)
        }

    suspend fun riActivate(transazioneFatturaId: String): NetworkResult<Void> =
        withContext(Dispatchers.IO) {
            service.riActivate(transazioneFatturaId)
        }
}
