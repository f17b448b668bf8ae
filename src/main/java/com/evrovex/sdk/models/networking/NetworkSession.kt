/*
 * Immutable holder for a session's tokens, scope, request identifier and session identifier.
 */
package com.evrovex.sdk.models.networking

data class NetworkSession(
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String,
    @JvmField val scope: String,
    @JvmField val requestId: String,
    @JvmField val sessionId: String
)
