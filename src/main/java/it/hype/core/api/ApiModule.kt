/*
 * Registers Koin singletons for the network layer: two OkHttpClient instances and six Retrofit
 * instances, each keyed by one of the string qualifiers declared here. Each Retrofit singleton
 * looks up its HTTP client by qualifier, so both client definitions must be in the same Koin
 * graph. The ones built with GsonConverterFactory.create(get()) also need a Gson singleton from
 * the graph. Both HTTP clients start from clientBuilder, which picks the builder by environment.
 */
package it.hype.core.api

import it.hype.core.api.interceptors.appVersionInterceptor
import it.hype.core.api.interceptors.defaultDataInterceptor
import it.hype.core.api.interceptors.loggedInterceptor
import it.hype.core.api.interceptors.loggingInterceptor
import it.hype.core.api.interceptors.unsafeClientBuilder
import it.hype.core.generics.ambient.UrlEnvironment
import it.hype.core.generics.network.HypeResponseAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Koin qualifier strings: a get or inject must pass the same constant to receive the matching
 * singleton.
 */
const val AUTH_HTTP_CLIENT = "AUTH_HTTP_CLIENT"
const val DEFAULT_HTTP_CLIENT = "DEFAULT_HTTP_CLIENT"

const val AUTH_CLIENT = "AUTH_CLIENT"
const val DEFAULT_CLIENT = "DEFAULT_CLIENT"
const val MMH_CLIENT = "MMH_CLIENT"
const val NOT_LOGGED_CLIENT = "NOT_LOGGED_CLIENT"
const val AUTH_LOGGED_CLIENT = "AUTH_LOGGED_CLIENT"
const val GESTPAY = "GESTPAY"

val apiModule = module {
    // Keeps the builder's timeouts and, unlike DEFAULT_HTTP_CLIENT, adds no loggedInterceptor.
    // OkHttp runs interceptors in the order they are added, so loggingInterceptor, placed last,
    // sees each request after the other two have changed it.
    single(named(AUTH_HTTP_CLIENT)) {
        clientBuilder()
            .addInterceptor(appVersionInterceptor)
            .addInterceptor(defaultDataInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    single(named(DEFAULT_HTTP_CLIENT)) {
        clientBuilder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(appVersionInterceptor)
            .addInterceptor(defaultDataInterceptor)
            .addInterceptor(loggedInterceptor)
            .apply {
                // Keeps loggingInterceptor from being registered twice if the builder from
                // clientBuilder already lists it.
                if (!interceptors().contains(loggingInterceptor)) {
                    addInterceptor(loggingInterceptor)
                }
            }
            .build()
    }

    single(named(AUTH_CLIENT)) {
        Retrofit.Builder()
            .client(get(named(AUTH_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.authBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .build()
    }

    single(named(DEFAULT_CLIENT)) {
        Retrofit.Builder()
            .client(get(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.multiHypeUrl("/"))
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    // Has no HypeResponseAdapterFactory, so its service methods use only Retrofit's built-in call
    // adapters.
    single(named(MMH_CLIENT)) {
        Retrofit.Builder()
            .client(get(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.hypeCloudUrl())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    // Same base URL as DEFAULT_CLIENT but on the auth HTTP client, so requests skip
    // loggedInterceptor and the 60-second timeouts.
    single(named(NOT_LOGGED_CLIENT)) {
        Retrofit.Builder()
            .client(get(named(AUTH_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.multiHypeUrl("/"))
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .build()
    }

    // GsonConverterFactory.create() with no argument builds its own default Gson, so settings on
    // the Koin-provided Gson do not apply here or in GESTPAY.
    single(named(AUTH_LOGGED_CLIENT)) {
        Retrofit.Builder()
            .client(get(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.authBaseUrl())
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single(named(GESTPAY)) {
        Retrofit.Builder()
            .client(get(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.gestpayUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}

// Non-production environments use the unsafe client builder.
fun clientBuilder(): OkHttpClient.Builder {
    // Non-production environments get unsafeClientBuilder. Production gets a new
    // OkHttpClient.Builder on each call.
    return if (UrlEnvironment.isNotProduction())
        unsafeClientBuilder
    else
        OkHttpClient.Builder()
}
