/*
 * OkHttp interceptor that adds the CMS content key for the current environment and an Italian
 * language header to every request, and otherwise forwards the request as it came in.
 */
package it.hype.core.api.interceptors

import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.utils.CMSUtils
import okhttp3.Interceptor

internal val apikeyInterceptor = Interceptor { chain ->
    val originalRequest = chain.request()
    val builder = originalRequest.newBuilder()

    val isProduction = UrlEnvironment.isProduction()

    // If the id is null, the Content-Key header is still sent, with an empty value.
    val cmsId = CMSUtils.getId(isProduction)
    builder
        .addHeader("Content-Key", cmsId ?: "")
        .addHeader("Language", "IT")

    val request = builder
        .method(originalRequest.method, originalRequest.body).build()

    chain.proceed(request)
}
