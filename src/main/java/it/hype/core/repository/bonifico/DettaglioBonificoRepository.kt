/*
 * Forwards each of its four calls, keyed by pbId, to the same-named method of the injected
 * DettaglioBonificoService on Dispatchers.IO, so callers never block their own thread, and returns
 * the service's HypeResponse unchanged.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.DettaglioBonificoService
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.bonifico.DettaglioBonificoPeriodico
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DettaglioBonificoRepository : KoinComponent {

    /**
     * Koin resolves this lazily on first access, so a missing binding fails at the first call
     * rather than when the repository is constructed.
     */
    private val service: DettaglioBonificoService by inject()


    suspend fun getDetail( pbId : String): HypeResponse<DettaglioBonificoPeriodico> = withContext(Dispatchers.IO) {
        service.getDetail(pbId)
    }
    suspend fun riActivate( pbId : String): HypeResponse<DettaglioBonificoPeriodico> = withContext(Dispatchers.IO) {
        service.riActivate(pbId)
    }
    suspend fun delete( pbId : String): HypeResponse<DettaglioBonificoPeriodico> = withContext(Dispatchers.IO) {
        service.delete(pbId)
    }
    suspend fun setPause( pbId : String): HypeResponse<DettaglioBonificoPeriodico> = withContext(Dispatchers.IO) {
        service.setPause(pbId)
    }

}
