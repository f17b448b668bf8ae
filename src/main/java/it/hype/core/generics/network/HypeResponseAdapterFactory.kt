/*
 * Retrofit factory that claims only service methods returning Call<HypeResponse<...>> and gives
 * them a HypeApiResponseAdapter; any other return type yields null, so Retrofit moves on to the
 * next factory.
 */
package it.hype.core.generics.network

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import it.hype.core.model.vo.HypeResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class HypeResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (Call::class.java != getRawType(returnType)) return null

        check(returnType is ParameterizedType) { "return type must be parameterized as "+
                "Call<HypeResponse<<Foo>> or Call<HypeResponse<out Foo>>" }
        // Takes the single type argument of Call, resolving a wildcard such as out Foo to its
        // upper bound.
        val responseType = getParameterUpperBound(0, returnType)
        if (HypeResponse::class.java != getRawType(responseType)) return null
        check(responseType is ParameterizedType) { "Response must be parameterized"+
                " as HypeResponse<Foo> or HypeResponse<out Foo>" }
        val successBodyType = responseType

        // Error bodies are decoded as HypeResponse<JsonElement> by the next converter in the
        // chain, so an error payload needs no typed data class.
        val errorBodyType = object : TypeToken<HypeResponse<out JsonElement>>() {}.type
        val errorBodyConverter = retrofit.nextResponseBodyConverter<HypeResponse<JsonElement>>(null, errorBodyType, annotations)

        return HypeApiResponseAdapter<Any>(successBodyType, errorBodyConverter)
    }
}
