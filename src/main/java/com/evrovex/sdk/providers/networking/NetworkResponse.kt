package com.evrovex.sdk.providers.networking

import com.evrovex.sdk.exceptions.ServiceException
import okhttp3.Response

/**
 * Defines the SDK's network call response object. Any response information, whether
 * sucessful or unsuccessful will be properly shaped on this object. It results useful when
 * logging or debugging API requests.
 */
class NetworkResponse(val request: NetworkRequest, val response: Response) {
    /**
     * Null until assigned. The raw response is kept either way for logging.
     */
    var error: ServiceException? = null
}
