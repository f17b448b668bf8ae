/*
 * Retrofit contract for movement details. It deletes a recurrent transfer, fetches provider info,
 * and loads a movement detail by path, by a future-transaction body or by a PIS body. Some methods
 * return HypeResponse and others a raw Response, so callers handle two result shapes.
 */
package it.hype.core.api.detail

import com.google.gson.JsonElement

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.movement.MovementDetailBean

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface DetailCloudService {

    @DELETE("payments/sct-transfers/recurrent/{id}")
    suspend fun delete(
        @Path("id") id: String
    ): HypeResponse<MovementDetailBean>

    /**
     * encoded = true leaves slashes in url unescaped, so a relative path with several segments,
     * such as a/b/c, is sent as written.
     */
    @GET("{url}")
    suspend fun getProvider(
        @Path(value = "url", encoded = true) url: String
    ): HypeResponse<InfoContent>

    /**
     * The id is written as its decimal text, and each entry of params is added as a query
     * parameter.
     */
    @GET("{urlType}/{id}")
    suspend fun getDetail(
        @Path(value = "urlType", encoded = true) urlType: String,
        @Path("id") id: Long,
        @QueryMap params: Map<String, String>
    ): Response<MovementDetailBean>

    /**
     * The caller-built JSON is posted to a fixed path, and getDetailPIS below has the same shape.
     */
    @POST("movements/template/v1/transactions/future")
    suspend fun getDetailFuture(
        @Body params: JsonElement?
    ): Response<MovementDetailBean>

    @POST("psd2/pis/template/v1/payments/detail")
    suspend fun getDetailPIS(
        @Body params: JsonElement?
    ): Response<MovementDetailBean>
}
