/*
 * Loads a HelpBean from cms/json/ plus a caller path left unescaped, so that path may span several
 * segments.
 */
package it.hype.core.api.help

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.help.HelpBean

import retrofit2.http.GET
import retrofit2.http.Path

interface HelpService {

    @GET("cms/json/{url}")
    suspend fun getCMSJson(
        @Path(value = "url", encoded = true) url: String
    ): HypeResponse<HelpBean>
}
