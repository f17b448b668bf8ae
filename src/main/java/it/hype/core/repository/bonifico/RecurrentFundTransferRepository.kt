/*
 * Exposes recurrent fund transfer service calls as suspend functions, each switching to the IO
 * dispatcher so a caller on the main thread can await the call without blocking; results come back
 * unchanged and no state is kept between calls.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.RecurrentFundTransferService
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.vo.bonifico.CheckRicorrenteBean
import it.hype.core.model.vo.bonifico.PeriodicElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecurrentFundTransferRepository(
    private val service: RecurrentFundTransferService
) {
    suspend fun availablePeriodicDate() =
        withContext(Dispatchers.IO) { service.availablePeriodicDate() }

    suspend fun check(bean: CheckRicorrenteBean) =
        withContext(Dispatchers.IO) { service.check(bean) }

    /**
     * Takes the same bean type as check; nothing in this class requires check to run first.
     */
    suspend fun execute(bean: CheckRicorrenteBean) =
        withContext(Dispatchers.IO) { service.executeRecurrentTransfer(bean) }

    suspend fun getPeriodicList(): NetworkResult<List<PeriodicElement>> {
        return withContext(Dispatchers.IO) {
            service.getPeriodicList()
        }
    }
}
