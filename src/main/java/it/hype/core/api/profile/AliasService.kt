/*
 * Declares Retrofit suspend calls that add, remove, confirm and change the primary payment alias.
 * Every reply is wrapped in HypeResponse.
 */
package it.hype.core.api.profile

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.vo.alias.AliasDto
import it.hype.core.model.vo.alias.PrimaryAliasDto
import it.hype.core.model.vo.alias.ResponseActionAliasDto
import it.hype.core.model.vo.alias.ResponseAddingAliasDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AliasService {

    @POST("payments/p2p/alias/add")
    suspend fun addAlias(@Body body: AliasDto): HypeResponse<ResponseAddingAliasDto>

    /**
     * alias is one path segment, so Retrofit percent-encodes any slash in it.
     */
    @DELETE("payments/p2p/alias/remove/{alias}")
    suspend fun deleteAlias(@Path("alias") alias: String): HypeResponse<ResponseActionAliasDto>

    /**
     * The caller supplies the whole relative URL, and encoded = true keeps its slashes as written.
     * The value must therefore be a complete, already encoded relative path, because this method
     * has no fixed route of its own.
     */
    @PUT("{path}")
    suspend fun changePrimaryAlias(
        @Path("path", encoded = true) path: String,
        @Body body: AliasDto
    ): HypeResponse<PrimaryAliasDto>

    @POST("payments/p2p/alias/confirm")
    suspend fun confirmAlias(
        @Body body: AliasDto
    ): HypeResponse<ResponseActionAliasDto>
}
