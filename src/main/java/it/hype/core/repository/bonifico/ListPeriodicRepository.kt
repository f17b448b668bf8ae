/*
 * Fetches the PeriodicElement list from the injected BonificoPeriodicoService, running the suspend
 * call on Dispatchers.IO and passing its HypeResponse back unchanged.
 */
package it.hype.core.repository.bonifico

import it.hype.core.api.bonifico.BonificoPeriodicoService
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.bonifico.PeriodicElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListPeriodicRepository : KoinComponent {

    /**
     * Koin resolves this lazily on first use.
     */
    private val service: BonificoPeriodicoService by inject()

    suspend fun getPeriodicList(): HypeResponse<List<PeriodicElement>> = withContext(Dispatchers.IO) {
        service.getPeriodicList()
    }


}
