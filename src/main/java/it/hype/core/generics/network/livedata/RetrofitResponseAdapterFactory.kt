package it.hype.core.generics.network.livedata

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Adapts every Call<Foo> (and so every suspend fun returning Response<Foo>) through
 * RetrofitResponseCall; other return types are left to the next factory.
 */
class RetrofitResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        return RetrofitApiResponseAdapter<Any>(getParameterUpperBound(0, returnType))
    }
}
