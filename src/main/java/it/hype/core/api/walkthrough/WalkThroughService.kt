/*
 * Fetches the walkthrough slides stored under a key, which is inserted as a path segment.
 */
package it.hype.core.api.walkthrough

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.WalkThroughSlide
import retrofit2.http.GET
import retrofit2.http.Path

interface WalkThroughService {
    @GET("walkthrough/{key}")
    suspend fun getWT(@Path("key") key: String): HypeResponse<List<WalkThroughSlide>>
}
