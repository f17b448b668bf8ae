/*
 * Lets suspend callers react to a NetworkResult one case at a time, passing each case's own fields
 * to the block: data on success, code, message and error body on API errors, and the throwable on
 * either exception case.
 */
package it.hype.core.generics.network.networkresult

import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.network.wrapper.NewErrorWrapper

/**
 * Each runs its block only for its own case and returns the result, so the four chain.
 */
suspend fun <T> NetworkResult<T>.onSuccess(executable: suspend (T?) -> Unit): NetworkResult<T> = apply {
    // The block takes T?, so it must cope with null data even on success.
    if (this is NetworkResult.ApiSuccess<T>) executable(data)
}

suspend fun <T> NetworkResult<T>.onError(
    executable: suspend (code: Int, message: String?, errorBody: NewErrorWrapper?) -> Unit
): NetworkResult<T> = apply {
    if (this is NetworkResult.ApiError<T>) executable(code, message, errorBody)
}

suspend fun <T> NetworkResult<T>.onAppException(executable: suspend (e: Throwable) -> Unit): NetworkResult<T> = apply {
    if (this is NetworkResult.ApiAppException<T>) executable(e)
}

suspend fun <T> NetworkResult<T>.onException(executable: suspend (e: Throwable) -> Unit): NetworkResult<T> = apply {
    if (this is NetworkResult.ApiException<T>) executable(e)
}
