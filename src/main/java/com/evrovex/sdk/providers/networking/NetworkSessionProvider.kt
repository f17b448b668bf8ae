package com.evrovex.sdk.providers.networking

import com.evrovex.sdk.exceptions.services.StorageException
import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.models.networking.NetworkSession
import com.evrovex.sdk.providers.BaseProvider
import com.evrovex.sdk.providers.preferences.PreferencesProvider
import okhttp3.Request
import okhttp3.Response

/**
 * Defines an object capable to handle network sessions identification. Session management
 * is specified by a set of headers that includes authentication information, such as, bearer
 * tokens, and authorization scope; furthermore, builds on session related information, such as,
 * session and request identifiers.
 *
 * This component is responsible for handling and presenting sessions to other services that
 * require to perform network calls with proper authentication and session identification.
 */
internal class NetworkSessionProvider(container: Container): BaseProvider(container) {

    /**
     * Resolved once, when the provider is constructed.
     */
    private val preferences = container.resolve(PreferencesProvider::class)

    fun associateSession(request: Request, environment: NetworkEnvironment): Request {
        val session = getSession()
        val builder = request.newBuilder()

        // The sessionid header is added only when both a request id and a session id are stored.
        // The request id itself is never sent.
        if (session.requestId.isNotEmpty() && session.sessionId.isNotEmpty()) {
            builder.addHeader("sessionid", session.sessionId)
        }

        // An environment named "unauthenticated" never gets a bearer token, even when one is
        // stored.
        if (environment.name != "unauthenticated" && session.accessToken.isNotEmpty()) {

            var value: String = "Bearer ${session.accessToken}"
            builder.addHeader("Authorization", value)
        }

        return builder.build()
    }

    /**
     * Missing keys read as empty strings. The !! relies on the manager returning the non-null
     * default.
     */
    fun getSession(): NetworkSession {
        val accessToken = preferences.manager.getString("Evrovex.Storage.AccessToken", "")!!
        val refreshToken =
            preferences.manager.getString("Evrovex.Storage.RefreshToken", "")!!
        val tokenScope = preferences.manager.getString("Evrovex.Storage.Scope", "")!!
        val requestId = preferences.manager.getString("Evrovex.Storage.RequestId", "")!!
        val sessionId = preferences.manager.getString("Evrovex.Storage.SessionId", "")!!

        return NetworkSession(accessToken, refreshToken, tokenScope, requestId, sessionId)
    }

    @Throws(StorageException::class)
    fun storeSession(response: Response) {

        val accessToken : String? = response.header("x-conioaccesstoken")
        val refreshToken : String? = response.header("x-coniorefreshtoken")
        val tokenScope : String? = response.header("x-coniotokenscope")
        val requestId : String? = response.header("evrovex-requestid")
        val sessionId : String? = response.header("evrovex-sessionid")

        // Tokens are saved only when all three token headers are present. The request and session
        // ids are written even when absent, as null.
        if (accessToken != null && refreshToken != null && tokenScope != null) {

            val keys = listOf(
                "Evrovex.Storage.AccessToken", "Evrovex.Storage.RefreshToken", "Evrovex.Storage.Scope",
                "Evrovex.Storage.RequestId", "Evrovex.Storage.SessionId"
            )

            val values = listOf(accessToken, refreshToken, tokenScope, requestId, sessionId)

            keys.forEachIndexed { i: Int, key: String ->

                val writeSuccess = preferences.manager.putString(key, values[i])

                // Keys written before a failed one stay updated, so the stored session can be left
                // mixed.
                if(!writeSuccess) throw StorageException(StorageException.StorageExceptionType.WRITING)
            }
        }

    }
}
