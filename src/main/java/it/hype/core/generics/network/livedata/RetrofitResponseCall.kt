package it.hype.core.generics.network.livedata

import it.hype.core.generics.network.safeCall
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes every call through, but a failure that never got a response reaches the callback as an
 * error Response (as safeCall builds it: 800 for an unknown host, 801 otherwise), so callers of
 * Response<T> read every outcome from the response.
 */
class RetrofitResponseCall<T>(private val delegate: Call<T>) : Call<T> {

    override fun enqueue(callback: Callback<T>) = delegate.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) =
            callback.onResponse(this@RetrofitResponseCall, response)

        override fun onFailure(call: Call<T>, t: Throwable) =
            callback.onResponse(this@RetrofitResponseCall, safeCall { throw t })
    })

    override fun execute(): Response<T> = safeCall { delegate.execute() }

    override fun clone(): Call<T> = RetrofitResponseCall(delegate.clone())

    override fun isExecuted() = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
