/*
 * Loads walkthrough slides for a code through the constructor-supplied service, running the call
 * on the IO dispatcher.
 */
package it.hype.core.repository.walkthrough

import it.hype.core.api.walkthrough.WalkThroughService
import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.WalkThroughSlide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class  WalkThroughRepository(private val service: WalkThroughService){

    /**
     * Exceptions thrown by the service propagate to the caller.
     */
    suspend fun getWT(code : String): HypeResponse<List<WalkThroughSlide>> = withContext(Dispatchers.IO){
        service.getWT(code)
    }
}
