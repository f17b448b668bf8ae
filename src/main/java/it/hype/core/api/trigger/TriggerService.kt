/*
 * Declares Retrofit endpoints that list, create and delete triggers, each wrapped in a
 * HypeResponse instead of a raw Response.
 */
package it.hype.core.api.trigger

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.triggers.Trigger
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface  TriggerService {

    @GET("triggers")
    suspend fun getTriggers(): HypeResponse<List<Trigger>>

    @POST("triggers")
    suspend fun addTriggers(@Body trigger: Trigger): HypeResponse<Trigger>

    /**
     * The trigger to delete is named by its integer id in the path.
     */
    @DELETE("triggers/{idTrigger}")
    suspend fun removeTriggers(@Path("idTrigger") idTrigger: Int): HypeResponse<Any?>

}
