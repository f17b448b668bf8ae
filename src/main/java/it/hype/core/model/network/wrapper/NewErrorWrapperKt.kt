/*
 * Parses error JSON into NewErrorWrapper from a Retrofit response, a JSON tree, a string or a
 * response body, using the Gson instance from Koin's root scope. Any failure, including a missing
 * Gson binding or malformed JSON, is caught by runCatching and yields null.
 */
@file:JvmName("NewErrorWrapperKt")

package it.hype.core.model.network.wrapper

import com.google.gson.Gson
import com.google.gson.JsonElement
import okhttp3.ResponseBody
import org.koin.java.KoinJavaComponent
import retrofit2.Response

/**
 * A null error body parses to null. Because string() consumes the body, a second read on the same
 * response fails and so returns null.
 */
val <T> Response<T>.toNewErrorWrapper: NewErrorWrapper?
    get() = runCatching {
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<Gson>().fromJson(errorBody()?.string(), NewErrorWrapper::class.java)
    }.getOrNull()

val <T> Response<T>.toNewErrorWrapperRes: NewErrorWrapper?
    get() = runCatching {
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<Gson>().fromJson(errorBody()?.string(), NewErrorWrapper::class.java)
    }.getOrNull()

val <J : JsonElement> J.toNewErrorWrapper: NewErrorWrapper?
    get() = runCatching {
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<Gson>().fromJson(this, NewErrorWrapper::class.java)
    }.getOrNull()

val String.toNewErrorWrapper: NewErrorWrapper?
    get() = runCatching {
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<Gson>().fromJson(this, NewErrorWrapper::class.java)
    }.getOrNull()

val <T : ResponseBody> T.toNewErrorWrapper: NewErrorWrapper?
    get() = runCatching {
        KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<Gson>().fromJson(this.string(), NewErrorWrapper::class.java)
    }.getOrNull()
