/*
 * Wraps a Retrofit call so that callers never see onFailure: success, an empty body, an HTTP error
 * or a transport failure all arrive through onResponse as a successful Response whose HypeResponse
 * carries either data or an exception. Error bodies are parsed with the injected converter and
 * mapped through handleException. Cancel, clone, timeout and request delegate to the wrapped call,
 * and only enqueue is supported.
 */
package it.hype.core.generics.network

import com.google.gson.JsonElement
import it.hype.core.model.network.handleException
import it.hype.core.model.vo.HypeResponse
import it.hype.core.model.vo.exceptions.HypeServiceException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class HypeResponseCall<T>(
        private val delegate: Call<T>,
        internal val errorConverter: Converter<ResponseBody, HypeResponse<JsonElement>>
) : Call<HypeResponse<out T>> {

    // Every outcome, errors included, is delivered as a successful Response wrapping a HypeResponse
    override fun enqueue(callback: Callback<HypeResponse<out T>>) {
        delegate.enqueue(object :
                Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                val code = response.code()
                val error = response.errorBody()

                if (response.isSuccessful) {
                    if (body != null) {
                        // A body that is not a HypeResponse is reported as a NullPointerException
                        // in an otherwise empty HypeResponse, and a null body below is handled the
                        // same way.
                        val hypeResponseSuccess = body as? HypeResponse<T> ?: run {
                            val exc = NullPointerException()
                            return callback.onResponse(this@HypeResponseCall,
                                    Response.success(HypeResponse(null, null, null, null, exc)))
                        }

                        hypeResponseSuccess.let {
                            // The rebuilt response keeps the server's error fields and data but
                            // sets the exception slot to null.
                            val hypeResponse = HypeResponse(it.internalErrror, it.responseDescr, it.responseCode, it.data, null)
                            callback.onResponse(this@HypeResponseCall, Response.success(hypeResponse))
                        }
                    } else {
                        val exc = NullPointerException()
                        return callback.onResponse(this@HypeResponseCall,
                                Response.success(HypeResponse(null, null, null, null, exc)))
                    }
                } else {
                    val hypeResponseError = try {
                        // An error body with content length 0 skips conversion, while an unknown
                        // length (-1) is still attempted; any exception during parsing also falls
                        // back to null.
                        if (error != null && error.contentLength() != 0L)
                            errorConverter.convert(error) else null
                    } catch (e: Exception) {
                        null
                    }

                    if (hypeResponseError == null) {
                        // Without a parsed error body, the HTTP code, the response text and the
                        // message become a HypeServiceException.
                        val exc = HypeServiceException(code, response.toString(), response.message())
                        return callback.onResponse(this@HypeResponseCall,
                                Response.success(HypeResponse(null, null, null, null, exc)))
                    }

                    hypeResponseError.let {
                        // A parsed error body keeps its error fields, drops data and gets an
                        // exception that handleException derives from its contents.
                        val exc = handleException(hypeResponseError)
                        callback.onResponse(this@HypeResponseCall,
                                Response.success(HypeResponse(it.internalErrror, it.responseDescr, it.responseCode, null, exc)))
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {

                // Network or conversion failures from the delegate become a HypeResponse that
                // holds only the throwable.
                callback.onResponse(this@HypeResponseCall,
                        Response.success(HypeResponse(null, null, null, null, t)))
            }
        })
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * Clones the delegate and reuses the converter, giving a fresh call that can be enqueued
     * again.
     */
    override fun clone(): Call<HypeResponse<out T>> = HypeResponseCall(delegate.clone(), errorConverter)

    override fun request(): Request = delegate.request()

    /**
     * Synchronous execution always throws, so results are only available through enqueue.
     */
    override fun execute(): Response<HypeResponse<out T>> =
            throw UnsupportedOperationException("HypeResponseCall doesn't support execute")
}
