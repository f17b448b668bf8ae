/*
 * Reads the BLOCCO-HYPE-CONFIG content with a fixed Cms-Content-Type header; an HTTP error comes
 * back as an unsuccessful Response.
 */
package it.hype.core.api.cmsjson

import it.hype.core.model.vo.BloccoHypeConfigBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers

interface CmsStaticJsonService {

    @GET("content/v1/BLOCCO-HYPE-CONFIG")
    @Headers("Cms-Content-Type: SJC", )
    suspend fun getBloccoHypeDisclaimerStatus(): Response<BloccoHypeConfigBody>

}
