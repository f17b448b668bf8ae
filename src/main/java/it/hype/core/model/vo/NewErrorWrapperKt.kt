/*
 * Maps a Retrofit response's error body to NewErrorWrapper using the Gson instance supplied by
 * Koin.
 */
@file:JvmName("NewErrorWrapperKt")

package it.hype.core.model.vo

import com.google.gson.Gson
import org.koin.java.KoinJavaComponent
import retrofit2.Response

// Parses the error body; any failure yields null.
val <T> Response<T>.toNewErrorWrapper: NewErrorWrapper?
    get() = runCatching {
        val gson = KoinJavaComponent.getKoin().get<Gson>()
        // A missing error body passes null to fromJson, which returns null.
        gson.fromJson(errorBody()?.string(), NewErrorWrapper::class.java)
    }.getOrNull()
