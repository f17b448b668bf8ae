/*
 * Sends a prepared request through the NetworkProvider resolved from the container and returns the
 * raw response.
 */
package com.evrovex.sdk.operations

import com.evrovex.sdk.exceptions.services.NetworkException
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.providers.networking.NetworkProvider
import com.evrovex.sdk.providers.networking.NetworkRequest
import com.evrovex.sdk.providers.networking.NetworkResponse

class RequestOperation(
    container: Container
) : CompletionOperation<NetworkRequest, NetworkResponse>(container) {

    @Throws(NetworkException::class)
    override fun perform(input: NetworkRequest): NetworkResponse {
        val networkProvider = container.resolve(NetworkProvider::class)

        // No status check happens here, so error codes pass through; the shown callers chain
        // HttpStatusCodeOperation after this operation.
        return networkProvider.performRequest(input)
    }
}
