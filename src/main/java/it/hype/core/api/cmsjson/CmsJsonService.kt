/*
 * Fetches CMS JSON at a path the caller gives; encoded = true keeps its slashes unescaped, so
 * nested paths resolve.
 */
package it.hype.core.api.cmsjson

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InfoContent
import retrofit2.http.GET
import retrofit2.http.Path

interface CmsJsonService {
    @GET("cms/json/{path}")
    suspend fun getCMSJson(@Path(value = "path", encoded = true) path: String): HypeResponse<InfoContent>
}
