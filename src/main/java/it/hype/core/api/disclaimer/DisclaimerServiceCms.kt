/*
 * Fetches a disclaimer from the content endpoint and tags the request with a DISCLAIMER
 * content-type header. encoded = false escapes reserved characters in the id.
 */
package it.hype.core.api.disclaimer

import it.hype.core.model.vo.disclaimer.DisclaimerCms

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface DisclaimerServiceCms {

    @Headers("Cms-Content-Type: DISCLAIMER")
    @GET("content/v1/{idDisclaimer}")
    suspend fun getDisclaimerCms(
        @Path(value = "idDisclaimer", encoded = false) id: String
    ): Response<DisclaimerCms>
}
