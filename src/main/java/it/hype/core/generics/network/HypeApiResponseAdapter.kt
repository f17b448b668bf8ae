/*
 * Retrofit call adapter that reports the given success type as the body type to decode and wraps
 * each call in HypeResponseCall, which turns every outcome into a HypeResponse using the error
 * converter.
 */
package it.hype.core.generics.network

import com.google.gson.JsonElement
import it.hype.core.model.vo.HypeResponse
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class HypeApiResponseAdapter<T>(
        private val successType: Type,
        private val errorBodyConverter: Converter<ResponseBody, HypeResponse<JsonElement>>
) : CallAdapter<T, Call<HypeResponse<out T>>> {

    override fun responseType() = successType

    override fun adapt(call: Call<T>): Call<HypeResponse<out T>> {
        return HypeResponseCall(call, errorBodyConverter)
    }
}
