/*
 * Declares one Retrofit call that fetches the mutui template for a version. A non-2xx status
 * throws HttpException.
 */
package it.hype.core.api.mutui

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.bed.BEDElement
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface MutuiService {

    @GET("mutui")
    @Headers("template: newidentity")
    suspend fun getMutuiTemplate(@Query("version") version: String): HypeResponse<BEDElement>

}
