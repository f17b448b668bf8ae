/*
 * Turns Retrofit calls declared as NetworkResult<Foo> into calls that never fail: the factory
 * accepts only that return shape and wraps the real call in NetworkResultCall. The converter still
 * parses the body as Foo. toNetworkResult then maps each HTTP response to a NetworkResult, and
 * NetworkResultCall hands every outcome, failures included, to the caller as a successful Response
 * that carries it. The other Call methods are passed straight to the wrapped call.
 */
package it.hype.core.generics.network.networkresult

import it.hype.core.model.network.exception.handleException
import it.hype.core.model.network.wrapper.NetworkResult
import it.hype.core.model.network.wrapper.toNewErrorWrapper
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Serves suspend funs returning NetworkResult<Foo>: a 2XX gives ApiSuccess with the body; an error
 * whose body names a known error code gives ApiAppException with that exception (see
 * handleException), any other error ApiError with the HTTP code, the server's message and its
 * error body; a call that got no response gives ApiException.
 */
class NetworkResultCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Any return type that is not a parameterized Call gives null, so Retrofit moves on to the
        // next factory.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != NetworkResult::class.java || resultType !is ParameterizedType) return null
        // For Call<NetworkResult<User>>, dataType is User; responseType hands it to the converter,
        // so the body is parsed as User and not as the wrapper.
        val dataType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<NetworkResult<Any>>> {
            override fun responseType(): Type = dataType
            override fun adapt(call: Call<Any>): Call<NetworkResult<Any>> = NetworkResultCall(call)
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get a factory.
         */
        @JvmStatic
        fun create(): NetworkResultCallAdapterFactory = NetworkResultCallAdapterFactory()
    }
}

fun <T> Response<T>.toNetworkResult(): NetworkResult<T> {
    if (isSuccessful) return NetworkResult.ApiSuccess(body())
    // The error body is parsed once and the result is used twice: first for handleException, then,
    // when that gives null, for the message and wrapper of ApiError.
    val errorWrapper = errorBody()?.toNewErrorWrapper
    return handleException(errorWrapper)?.let { NetworkResult.ApiAppException<T>(it) }
        ?: NetworkResult.ApiError(code(), errorWrapper?.errorMessage, errorWrapper)
}

private class NetworkResultCall<T>(private val delegate: Call<T>) : Call<NetworkResult<T>> {

    override fun enqueue(callback: Callback<NetworkResult<T>>) = delegate.enqueue(object : Callback<T> {
        // Both paths end in onResponse with Response.success, so the callback's onFailure is never
        // called; a transport failure arrives as ApiException.
        override fun onResponse(call: Call<T>, response: Response<T>) =
            callback.onResponse(this@NetworkResultCall, Response.success(response.toNetworkResult()))

        override fun onFailure(call: Call<T>, t: Throwable) =
            callback.onResponse(this@NetworkResultCall, Response.success(NetworkResult.ApiException(t)))
    })

    /**
     * Anything thrown by the blocking call or by the mapping becomes ApiException, so execute
     * itself does not throw.
     */
    override fun execute(): Response<NetworkResult<T>> = Response.success(
        runCatching { delegate.execute().toNetworkResult() }.getOrElse { NetworkResult.ApiException(it) })

    /**
     * The clone is wrapped again so that it keeps the NetworkResult mapping.
     */
    override fun clone(): Call<NetworkResult<T>> = NetworkResultCall(delegate.clone())

    override fun isExecuted() = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
