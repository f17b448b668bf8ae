/*
 * Wraps a Retrofit call so that every outcome reaches the caller's callback through onResponse, as
 * a successful Response that holds a HypeResponse: a network failure, a 2xx reply or an HTTP
 * error. The outer onFailure is never invoked, so failures and malformed replies travel in the
 * HypeResponse's exception slot instead. Only asynchronous enqueue is supported and execute
 * throws; the remaining Call methods forward to the delegate.
 */
package it.hype.core.generics.network.livedata

import com.google.gson.JsonElement

import it.hype.core.model.network.HypeResponse
import it.hype.core.model.network.exception.handleException
import it.hype.core.model.util.exception.HypeServiceException

import okhttp3.Request
import okhttp3.ResponseBody

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

class HypeResponseCall<T>(
        private val delegate: Call<T>,
        private val errorConverter: Converter<ResponseBody, HypeResponse<JsonElement>>
) : Call<HypeResponse<T>> {

    override fun enqueue(callback: Callback<HypeResponse<T>>) = delegate.enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            // A transport failure, such as a timeout or a lost connection, arrives here and is
            // passed on as the exception of an otherwise empty HypeResponse.
            callback.onResponse(this@HypeResponseCall,
                    Response.success(HypeResponse(exception = t)))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Gestire le risposte HTTP 200 / 204
            // Prendo il body
            val body = response.body()
            val responseCodeFromCall = response.code()
            val errorBodyFromCall: ResponseBody? = response.errorBody()
            if (response.isSuccessful) { // code 2XX success
                if (body != null) {
                    // The factory has the body converted as HypeResponse<Foo>, so this is the
                    // normal path. Its fields are copied into a new instance whose fifth argument
                    // is null.
                    if (body is HypeResponse<*>) { // code 2XX success
                        val internalErrror = (body as HypeResponse<*>).internalErrror
                        val responseCode = (body as HypeResponse<*>).responseCode
                        val responseDescr = (body as HypeResponse<*>).responseDescr
                        val data = (body as HypeResponse<*>).data
                        val dataJsonEl = if (data == null) null else data
                        val customHypeResponse = HypeResponse(internalErrror, responseDescr, responseCode, dataJsonEl, null)
                        callback.onResponse(this@HypeResponseCall, Response.success(
                                customHypeResponse as HypeResponse<T>
                        ))
                    } else {
                        //Scrivo la exception solo se il body è di un tipo diverso da HypeResponse
                        val nullPointerException = NullPointerException()
                        callback.onResponse(this@HypeResponseCall,
                                Response.success(HypeResponse(exception = nullPointerException)))
                    }
                } else {
                    // A 2xx reply without a body is reported with responseCode "204" and a
                    // NullPointerException, whatever the actual status code was.
                    val nullPointerException = NullPointerException()
                    callback.onResponse(this@HypeResponseCall,
                            Response.success(HypeResponse(
                                    responseCode = "204",
                                    exception = nullPointerException)))
                }
            } else { // Error server
                val customHypeResponse: HypeResponse<JsonElement>? =
                    if (errorBodyFromCall == null || errorBodyFromCall.contentLength() == 0L) null else try {
                        errorConverter.convert(errorBodyFromCall)
                    } catch (e: Exception) {
                        null
                    }
                if (customHypeResponse != null) {
                    val internalErrror = customHypeResponse.internalErrror
                    val responseCode = customHypeResponse.responseCode
                    val responseDescr = customHypeResponse.responseDescr
                    val data = customHypeResponse.data
                    // The server's error payload moves from the data position to the sixth
                    // argument, and handleException derives the fifth argument from the parsed
                    // response.
                    val responseJsonHolder = HypeResponse<JsonElement>(internalErrror, responseDescr, responseCode, null, handleException(customHypeResponse), data)
                    callback.onResponse(this@HypeResponseCall, Response.success(
                            responseJsonHolder as HypeResponse<T>
                    ))
                } else {
                    // Error in the parsing of the JsonError
                    val responseMessage = response.message()
                    // This local shadows the Retrofit response, so the exception receives its
                    // toString text. For example, a 404 with an empty body yields
                    // HypeServiceException(404, that text, the HTTP reason phrase).
                    val response = response.toString()
                    val he = HypeServiceException(
                            responseCodeFromCall,
                            response,
                            responseMessage
                    )
                    callback.onResponse(this@HypeResponseCall,
                            Response.success(HypeResponse(exception = he)))
                }
            }
        }
    })

    override fun isExecuted() = delegate.isExecuted

    /**
     * The copy wraps a fresh clone of the delegate and keeps the same error converter, so it can
     * be enqueued again with identical mapping.
     */
    override fun clone(): Call<HypeResponse<T>> = HypeResponseCall(delegate.clone(), errorConverter)

    override fun isCanceled() = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun request(): Request = delegate.request()

    override fun execute(): Response<HypeResponse<T>> {
        throw UnsupportedOperationException("HypeResponseCall doesn't support execute")
    }

    override fun timeout(): Timeout = delegate.timeout()

}
