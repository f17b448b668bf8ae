/*
 * Represents a network call's outcome as success with nullable data, an HTTP error with code and
 * parsed body, or a wrapped throwable.
 */
package it.hype.core.model.network.wrapper

sealed class NetworkResult<T> {
    class ApiSuccess<T>(val data: T?) : NetworkResult<T>()
    class ApiError<T>(val code: Int, val message: String?, val errorBody: NewErrorWrapper?) : NetworkResult<T>()
    class ApiAppException<T>(val e : Throwable) : NetworkResult<T>()
    class ApiException<T>(val e : Throwable) : NetworkResult<T>()
}
