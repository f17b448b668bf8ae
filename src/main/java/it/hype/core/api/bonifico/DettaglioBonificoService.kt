/*
 * Declares suspending Retrofit calls that act on one recurring transfer, chosen by its path id:
 * revoke, reactivate, suspend and fetch its detail. Each call returns a
 * DettaglioBonificoPeriodico.
 */
package it.hype.core.api.bonifico

import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.bonifico.DettaglioBonificoPeriodico
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DettaglioBonificoService {
    /**
     * The default Any() body lets callers pass only the id. What is sent as the body depends on
     * the configured converter.
     */
    @POST("payments/sct-transfers/recurrent/revoca/{id}")
    suspend fun delete(
        @Path("id") id: String,
        @Body empty: Any = Any(),
    ): HypeResponse<DettaglioBonificoPeriodico>

    @POST("payments/sct-transfers/recurrent/activate/{id}")
    suspend fun riActivate(
        @Path("id") id: String,
        @Body empty: Any = Any(),
    ): HypeResponse<DettaglioBonificoPeriodico>

    @POST("payments/sct-transfers/recurrent/suspend/{id}")
    suspend fun setPause(
        @Path("id") id: String,
        @Body empty: Any = Any(),
    ): HypeResponse<DettaglioBonificoPeriodico>

    @GET("payments/sct-transfers/recurrent/{id}")
    suspend fun getDetail(
        @Path("id") id: String,
    ): HypeResponse<DettaglioBonificoPeriodico>
}
