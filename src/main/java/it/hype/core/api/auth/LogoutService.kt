/*
 * Two logout GET calls on different paths, each with an untyped nullable payload.
 */
package it.hype.core.api.auth

import it.hype.core.model.network.HypeResponse
import retrofit2.http.GET

interface LogoutService {

    @GET("user/logout")
    suspend fun logout(): HypeResponse<Any?>

    @GET("logout")
    suspend fun logoutBiz(): HypeResponse<Any?>
}
