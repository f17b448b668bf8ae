/*
 * Sends the user bundle as a POST body to read the user and the terms body as a PUT. Both answers
 * arrive as an EvrovexUserBean wrapped in HypeResponse rather than in a Retrofit Response.
 */
package it.hype.core.api.evrovex

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.evrovex.EvrovexTermConditionsBody
import it.hype.core.model.vo.evrovex.EvrovexUserBean
import it.hype.core.model.vo.evrovex.EvrovexUserBundle
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface EvrovexService {

    @POST("evrovex/user")
    suspend fun getEvrovexUser(@Body request: EvrovexUserBundle): HypeResponse<EvrovexUserBean>

    @PUT("evrovex/term-conditions")
    suspend fun putEvrovexTerms(@Body request: EvrovexTermConditionsBody): HypeResponse<EvrovexUserBean>
}
