/*
 * Lets service methods declared as Call<HypeResponse<Foo>> be served by HypeApiResponseAdapter,
 * and returns null for any other return type so that later factories can handle it.
 */
package it.hype.core.generics.network.livedata

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import it.hype.core.model.network.HypeResponse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class HypeResponseAdapterFactory : CallAdapter.Factory() {


	override fun get(
		returnType: Type,
		annotations: Array<out Annotation>,
		retrofit: Retrofit
	): CallAdapter<*, *>? {

		// check first that the return type is `Call`
		if (getRawType(returnType) != Call::class.java) {
			return null
		}

		// check if the call is wrapping a `HypeResponse`
		check(returnType is ParameterizedType) {
			"return type must be parameterized as Call<HypeResponse<<Foo>> or Call<HypeResponse<out Foo>>"
		}
		// Taking the upper bound makes Call<HypeResponse<out Foo>> resolve the same as
		// Call<HypeResponse<Foo>>.
		val responseType = getParameterUpperBound(0, returnType)

		if (getRawType(responseType) != HypeResponse::class.java) {
			return null
		}

		// the response type is a HypeResponse and should be parameterized
		check(responseType is ParameterizedType) { "Response must be parameterized as HypeResponse<Foo> or HypeResponse<out Foo>" }

		val successBodyType = object : TypeToken<HypeResponse<JsonElement>>() {}.type
		// With null as the factory to skip, Retrofit picks the first registered converter that can
		// read HypeResponse<JsonElement>. That converter is used for error bodies.
		val errorBodyConverter = retrofit.nextResponseBodyConverter<HypeResponse<JsonElement>>(
			null, successBodyType, annotations
		)

		// The whole HypeResponse<Foo> type is reported as the response type, so successful bodies
		// are deserialized straight into a HypeResponse.
		return HypeApiResponseAdapter<Any>(responseType, errorBodyConverter)
	}
}
