/*
 * Passes a network response through when its status is between 200 and 399, and otherwise hands it
 * to DetectErrorResponseOperation, which always throws. If that operation throws
 * NeedRefreshTokenException, RefreshTokenOperation runs. On success, the original request is
 * resent through RequestOperation and checked by a new HttpStatusCodeOperation with refresh
 * disabled, so each call retries at most once.
 */
package com.evrovex.sdk.operations

import com.evrovex.sdk.exceptions.ServiceException
import com.evrovex.sdk.exceptions.internal.NeedRefreshTokenException
import com.evrovex.sdk.exceptions.services.UnauthorizedException
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.foundation.operations.CompletionOperation
import com.evrovex.sdk.foundation.operations.OperationChain
import com.evrovex.sdk.providers.networking.NetworkResponse
import com.evrovex.sdk.providers.networking.NetworkSessionProvider

class HttpStatusCodeOperation(
    container: Container,
    private val needRefresh: Boolean = true
) : CompletionOperation<NetworkResponse, NetworkResponse>(container) {

    @Throws(ServiceException::class)
    override fun perform(input: NetworkResponse): NetworkResponse {
        if (input.response.code !in 200..399) {
            try {
                val sessionProvider = container.resolve(NetworkSessionProvider::class)
                // A refresh is offered only when it is allowed and a non-blank refresh token
                // exists; otherwise a 401 is turned into UnauthorizedException from the response
                // body.
                val refresh = needRefresh && sessionProvider.getSession().refreshToken.isNotBlank()
                DetectErrorResponseOperation(container, refresh).perform(input)
            } catch (exception: NeedRefreshTokenException) {
                val refreshResult = RefreshTokenOperation(container).perform(null)
                // A refresh that does not get a 200 ends the call with UnauthorizedException.
                if (!refreshResult) throw UnauthorizedException()
                // Retry the original request once, without a further token refresh.
                return OperationChain
                    .begin(RequestOperation(container), input.request)
                    .then(HttpStatusCodeOperation(container, false))
                    .result()
            }
        }

        return input
    }
}
