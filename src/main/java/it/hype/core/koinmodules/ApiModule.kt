/*
 * Registers with Koin the app's networking singletons: three OkHttpClient variants and ten
 * Retrofit instances, each looked up by a string qualifier. Every client starts from
 * clientBuilder, which adds certificate pinning for the current environment's host when AuthHelper
 * supplies a sha256 pin. Each Retrofit instance then picks one of those clients by qualifier and
 * adds its own base URL, call adapter and converters. Koin builds each single lazily on first
 * request and shares it afterwards, so the environment URL and pin are read at that moment.
 */
package it.hype.core.koinmodules

import it.hype.core.api.interceptors.apikeyInterceptor
import it.hype.core.api.interceptors.appVersionInterceptor
import it.hype.core.api.interceptors.debugInterceptor
import it.hype.core.api.interceptors.defaultDataInterceptor
import it.hype.core.api.interceptors.loggedInterceptor
import it.hype.core.api.interceptors.loggingInterceptor
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.generics.network.livedata.HypeResponseAdapterFactory
import it.hype.core.generics.network.livedata.RetrofitResponseAdapterFactory
import it.hype.core.generics.network.networkresult.NetworkResultCallAdapterFactory
import it.hype.core.generics.security.EncSharedPrefs
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber
import java.util.concurrent.TimeUnit
import unnamed.sslInterceptor

/**
 * Qualifier names: the three ending in HTTP_CLIENT name OkHttpClient beans, the rest name Retrofit
 * beans, and each must match exactly between declaration and lookup.
 */
const val DEFAULT_HTTP_CLIENT = "DEFAULT_HTTP_CLIENT"
const val AUTH_HTTP_CLIENT = "AUTH_HTTP_CLIENT"
const val CMS_HTTP_CLIENT = "CMS_HTTP_CLIENT"
const val AUTH_CLIENT = "AUTH_CLIENT"
const val AUTH_LOGGED_CLIENT = "AUTH_LOGGED_CLIENT"
const val MULTI_HYPE_CLIENT = "MULTI_HYPE_CLIENT"
const val NOT_LOGGED_CLIENT = "NOT_LOGGED_CLIENT"
const val CLOUD_CLIENT = "CLOUD_CLIENT"
const val NEW_CLOUD_CLIENT = "NEW_CLOUD_CLIENT"
const val CMS_CLIENT = "CMS_CLIENT"
const val FCM_CLIENT = "FCM_CLIENT"
const val GESTPAY = "GESTPAY"
const val CUSTOMER_DEFAULT_CLIENT = "CUSTOMER_DEFAULT_CLIENT"

val okHttpModule = module {
    // OkHttp runs application interceptors in the order added, so each one sees the request as
    // changed by those before it and the response in reverse order.
    single<OkHttpClient>(named(AUTH_HTTP_CLIENT)) {
        clientBuilder().addInterceptor(appVersionInterceptor)
            .addInterceptor(defaultDataInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(debugInterceptor)
            .addInterceptor(loggedInterceptor)
            .addInterceptor(sslInterceptor)
            .build()
    }

    // Raises connect, read and write timeouts to 60 seconds from OkHttp's 10-second default; most
    // Retrofit instances below share this client.
    single<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)) {
        val builder = clientBuilder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(appVersionInterceptor)
            .addInterceptor(sslInterceptor)
            .addInterceptor(defaultDataInterceptor)
            .addInterceptor(debugInterceptor)
            .addInterceptor(loggedInterceptor)

        // Adds loggingInterceptor at the end of this chain, after loggedInterceptor, and only if
        // the builder does not already hold that same instance.
        if (!builder.interceptors().contains(loggingInterceptor))
            builder.addInterceptor(loggingInterceptor)

        builder.build()
    }

    // Uses apikeyInterceptor and omits defaultDataInterceptor, loggedInterceptor and
    // sslInterceptor, so only CMS_CLIENT requests go through this chain.
    single<OkHttpClient>(named(CMS_HTTP_CLIENT)) {
        clientBuilder()
            .addInterceptor(appVersionInterceptor)
            .addInterceptor(apikeyInterceptor)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(debugInterceptor)
            .build()
    }
}

val retrofitClientModule = module {

    single<Retrofit>(named(AUTH_CLIENT)) {
        // The argument-less get() resolves the Gson instance registered elsewhere in Koin, so the
        // JSON settings are shared across these Retrofit instances.
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(AUTH_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.authBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .build()
    }

    single<Retrofit>(named(MULTI_HYPE_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl("${UrlEnvironment.multiHypeUrl()}/")
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create()) // To all string converters to Escaped string when it's json
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    single<Retrofit>(named(CLOUD_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.hypeCloudUrl())
            .addCallAdapterFactory(RetrofitResponseAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create()) // To all string converters to Escaped string when it's json
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    // Same client and URL as CLOUD_CLIENT, differing only in returning results through
    // NetworkResultCallAdapterFactory.
    single<Retrofit>(named(NEW_CLOUD_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.hypeCloudUrl())
            .addCallAdapterFactory(NetworkResultCallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create()) // To all string converters to Escaped string when it's json
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    single<Retrofit>(named(CMS_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(CMS_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.hypeCloudUrl())
            .addCallAdapterFactory(RetrofitResponseAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create()) // To all string converters to Escaped string when it's json
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    // Uses the AUTH_HTTP_CLIENT chain with the multi-hype URL, unlike MULTI_HYPE_CLIENT, which
    // uses the default client.
    single<Retrofit>(named(NOT_LOGGED_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(AUTH_HTTP_CLIENT)))
            .baseUrl("${UrlEnvironment.multiHypeUrl()}/")
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .build()
    }

    single<Retrofit>(named(AUTH_LOGGED_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.authBaseUrl())
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Has no call adapter factory, so its service methods can only return Retrofit's built-in Call
    // types.
    single<Retrofit>(named(GESTPAY)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.gestpayUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    single<Retrofit>(named(CUSTOMER_DEFAULT_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.defaultCustomerUrl())
            .addCallAdapterFactory(HypeResponseAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }

    single<Retrofit>(named(FCM_CLIENT)) {
        Retrofit.Builder()
            .client(get<OkHttpClient>(named(DEFAULT_HTTP_CLIENT)))
            .baseUrl(UrlEnvironment.fcmBaseUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .build()
    }
}

/**
 * Returns a fresh builder on each call, so the clients do not share interceptors or timeouts.
 */
fun clientBuilder() = (
        if (certificatePin.contains("sha256/")) {
            // If CertificatePinner rejects the pattern or pin, the catch sets the
            // CERTIFICATE_ERROR flag once, keeping any earlier value, logs the message and falls
            // back to a builder with no pinning.
            try {
                OkHttpClient.Builder().certificatePinner(
                    CertificatePinner.Builder()
                        .add(certificatePattern, certificatePin)
                        .build()
                )
            } catch (ex: Exception) {
                if (EncSharedPrefs.get(CERTIFICATE_ERROR, null) == null)
                    EncSharedPrefs.save(CERTIFICATE_ERROR, "Ok")
                Timber.e("Certificate error: ${ex.message}")
                OkHttpClient.Builder()
            }
        } else
            OkHttpClient.Builder()
        )

val certificatePattern: String
    get() =
        UrlEnvironment.environment.url.lowercase()
            .replace("https://".toRegex(), "").replace("http://", "")

val certificatePin: String
    get() =
        AuthHelper.getShaKey()

/**
 * Key in EncSharedPrefs that marks a failed attempt to set up pinning.
 */
const val CERTIFICATE_ERROR = "CERTIFICATE_ERROR"
