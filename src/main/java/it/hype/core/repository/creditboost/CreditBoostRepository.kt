/*
 * Sends instant-credit requests through the injected service, running the call on the IO
 * dispatcher.
 */
package it.hype.core.repository.creditboost

import it.hype.core.api.CreditBoostService
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.creditboost.instantcredit.InstantCreditRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreditBoostRepository(private val service: CreditBoostService) {
    /**
     * Returns the service's NetworkResult unchanged; only the thread changes.
     */
    suspend fun postInstantCreditRequest(request: InstantCreditRequest): NetworkResult<Unit> =
        withContext(Dispatchers.IO) {
            service.postInstantCredit(request)
        }
}
