/*
 * OkHttp interceptor that adds the app's version name as App-Version unless the caller already set
 * that header.
 */
package it.hype.core.api.interceptors

import it.hype.core.utils.getVersionNameCompat
import okhttp3.Interceptor

internal val appVersionInterceptor = Interceptor { chain ->
    val originalRequest = chain.request()
    val builder = originalRequest.newBuilder()

    // The check comes first because addHeader appends rather than replaces, so skipping it would
    // send a second App-Version header.
    if (originalRequest.header("App-Version") == null)
        builder.addHeader("App-Version", getVersionNameCompat())

    val request = builder
        .method(originalRequest.method, originalRequest.body).build()
    chain.proceed(request)
}
