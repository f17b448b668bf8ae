/*
 * Fetches BED data off the main thread. On success it converts the raw BEDElement payload into its
 * model with generateBEDModelFrom, and it returns failed responses unchanged.
 */
package it.hype.core.repository.bed

import it.hype.core.api.bed.BEDServices
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bed.BEDElement
import it.hype.core.model.vo.bed.generateBEDModelFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BEDRepo : KoinComponent {


    /**
     * Koin resolves this lazily on first use, which works because the class implements
     * KoinComponent.
     */
    private val service: BEDServices by inject()

    suspend fun getData(u: String): HypeResponse<*> {

        return withContext(Dispatchers.IO) {
            val d = service.getData(u)
            if (d.isSuccess()) {

               HypeResponse(data=generateBEDModelFrom(d.data as BEDElement), exception = null)
            } else
                d
        }

    }

}
