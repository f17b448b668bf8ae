package com.evrovex.sdk.providers.networking

/**
 * Equivalents of HTTP verbs.
 */

enum class RequestMethod {
    GET,
    /**
     * NetworkRequest.build attaches a body only for POST.
     */
    POST,
    PUT,
    DELETE
}
