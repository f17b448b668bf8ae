/*
 * Loads walkthrough content from the CMS by content key.
 */
package it.hype.core.api.walkthrough.cms

import it.hype.core.model.vo.newwalkthrough.NewWalkthroughDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface NewWalkthroughCmsService {

    /**
     * The header value is built at compile time from the private constant, so every request
     * carries the WALKTHROUGH content type.
     */
    @Headers("Cms-Content-Type: $CMS_CONTENT_TYPE")
    @GET("content/v1/{key}")
    suspend fun getNewWalkthrough(@Path("key") keyContent: String): Response<NewWalkthroughDto>

    private companion object {
        const val CMS_CONTENT_TYPE = "WALKTHROUGH"
    }
}
