/*
 * Internal contract that performs a NetworkRequest and returns its NetworkResponse, signalling
 * failure with NetworkException.
 */
package com.evrovex.sdk.providers.networking

import com.evrovex.sdk.exceptions.services.NetworkException

internal interface NetworkProvider {

    @Throws(NetworkException::class)
    fun performRequest(request: NetworkRequest) : NetworkResponse
}
