/*
 * Tells Retrofit to convert response bodies into successType, and wraps every call in
 * HypeResponseCall together with the converter that later parses HTTP error bodies.
 */
package it.hype.core.generics.network.livedata

import com.google.gson.JsonElement

import it.hype.core.model.network.HypeResponse

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

class HypeApiResponseAdapter<T>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, HypeResponse<JsonElement>>
) : CallAdapter<T, Call<HypeResponse<T>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<T>): Call<HypeResponse<T>> = HypeResponseCall(call, errorBodyConverter)
}
