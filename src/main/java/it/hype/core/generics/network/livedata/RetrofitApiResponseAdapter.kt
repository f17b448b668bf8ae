/*
 * Wraps every Retrofit call in RetrofitResponseCall, and reports successType as the type the body
 * converter should produce.
 */
package it.hype.core.generics.network.livedata

import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter

class RetrofitApiResponseAdapter<T>(
        private val successType: Type
) : CallAdapter<T, Call<T>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<T>): Call<T> = RetrofitResponseCall(call)
}
