/*
 * Asks the server for a renewed token by posting to the refresh endpoint with the session's
 * refresh token as a bearer credential, and reports whether the server answered with status 200.
 */
package com.evrovex.sdk.operations

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import com.evrovex.sdk.providers.networking.NetworkProvider
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.NetworkSessionProvider
import com.evrovex.sdk.providers.networking.RequestMethod

import java.util.HashMap

/**
 * RefreshTokenOperation implements operation to renew access token.
 * It provides logic in order to renew expired access tokens.
 */
class RefreshTokenOperation(
    container: Container
) : CompletionOperation<Void?, Boolean>(container) {

    @Throws(Exception::class)
    override fun perform(input: Void?): Boolean {
        val sessionProvider = container.resolve(NetworkSessionProvider::class)
        val networkEnvironment = container.resolve(NetworkEnvironment::class)
        val networkProvider = container.resolve(NetworkProvider::class)

        val headers = HashMap<String, String>()
        // Only this header goes on the request; no other headers of the current environment are
        // copied into the new one.
        headers["Authorization"] = "Bearer ${sessionProvider.getSession().refreshToken}"
        // The request uses a separate environment with the same host and the label
        // "unauthenticated".
        val newNetworkEnvironment = NetworkEnvironment(
            "unauthenticated",
            networkEnvironment.host,
            headers
        )
        val networkRequest = NetworkRequest(
            newNetworkEnvironment,
            "/v1/refresh_token",
            RequestMethod.POST
        )
        // Only the status code of this response is used; its body is not read here.
        val response = networkProvider.performRequest(networkRequest)

        // Any other status, even another 2xx such as 204, yields false, which
        // HttpStatusCodeOperation turns into UnauthorizedException.
        return response.response.code == 200
    }
}
