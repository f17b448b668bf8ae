/*
 * Retrofit interface that fetches one CMS content item by its id, tagging the request with a
 * TINY_CARD content-type header.
 */
package it.hype.core.api.info

import it.hype.core.model.vo.info.InfoCms
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface InfoCmsService {
    @Headers("Cms-Content-Type: TINY_CARD")
    @GET("content/v1/{idCms}")
    suspend fun getCmsInfo(
        @Path("idCms") idCms: String,
    ): Response<InfoCms>
}
