package com.evrovex.sdk.models.shared

import com.evrovex.sdk.providers.networking.NetworkResponse

/**
 * Value object representing final parsed [output] with its [networkResponse]
 *
 * [Output] final parsed outcome
 */

data class MessageOutputResult<out Output>(
        @JvmField val networkResponse: NetworkResponse,
        @JvmField val output: Output
)
