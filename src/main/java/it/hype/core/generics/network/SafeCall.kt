package it.hype.core.generics.network

import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

/**
 * Rethrows only cancellation: an unknown host becomes code 800, any other throwable 801, each with an empty JSON
 * body.
 */
inline fun <T> safeCall(block: () -> Response<T>): Response<T> {
    return try {
        block()
    } catch (unknown: UnknownHostException) {
        Response.error(800, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        Response.error(801, "{}".toResponseBody("text/json".toMediaTypeOrNull()))
    }
}
