/*
 * Sends a NetworkRequest through an HTTP client built for this call alone. The request gets
 * session data attached before it is sent, and session data from the response is stored afterward.
 * Exceptions from running the call or storing the session go through the inherited map before they
 * are rethrown.
 */
package com.evrovex.sdk.providers.networking.networks

import com.evrovex.sdk.exceptions.services.NetworkException
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.providers.BaseProvider
import com.evrovex.sdk.providers.networking.NetworkProvider
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.NetworkResponse
import com.evrovex.sdk.providers.networking.NetworkSessionProvider
import kotlin.jvm.Throws

public class HttpNetworkProvider(container: Container) : BaseProvider(container), NetworkProvider {

    private val sessionProvider: NetworkSessionProvider = container.resolve(NetworkSessionProvider::class) as NetworkSessionProvider

    @Throws(NetworkException::class)
    override fun performRequest(request: NetworkRequest): NetworkResponse {
        val client = HttpClient(container).build(true)

        // This runs before the try, so a failure while associating the session is not passed
        // through map.
        val sessionedRequest = sessionProvider.associateSession(request.build(), request.environment)

        try {
            val response = client.newCall(sessionedRequest).execute()

            try {
                sessionProvider.storeSession(response)
            } catch (throwable: Throwable) {
                // Closes the response before rethrowing, so it is not left open when no
                // NetworkResponse is built to own it.
                response.close()
                throw throwable
            }

            return NetworkResponse(request, response)
        } catch (throwable: Throwable) {
            throw super.map(throwable)
        }
    }

}
