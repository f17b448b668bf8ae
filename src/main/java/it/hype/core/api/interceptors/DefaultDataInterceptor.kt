/*
 * Defines the shared OkHttp interceptors for device, auth and debug data. Each one copies the
 * incoming request, adds headers only when a marker header is missing, and passes the copy down
 * the chain. Auth values come from AuthHelper and device details from PhoneInfo and
 * DeviceInfoManager, read again on every request. The debug and logging interceptors are
 * configured once, when their properties are first initialized.
 */
package it.hype.core.api.interceptors

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.auth.DeviceInfoManager
import it.hype.core.generics.environment.UrlEnvironment
import it.hype.core.generics.security.EncSharedPrefs
import it.hype.core.oldcore.deviceinfo.PhoneInfo
import it.hype.core.utils.RootChecked
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The choice is made once, at initialization: in production this is a pass-through, and elsewhere
 * it is a Chucker interceptor that records traffic.
 */
internal val debugInterceptor =
    if (!UrlEnvironment.isNotProduction()) Interceptor {
        it.proceed(it.request())
    } else {
        val context = AuthHelper.get<Context>()

        // Captured calls are kept for one hour. The notification flag is always true here, because
        // this branch runs only outside production.
        val chuckerCollector =
            ChuckerCollector(
                context = context,
                showNotification = UrlEnvironment.isNotProduction(),
                retentionPeriod = RetentionManager.Period.ONE_HOUR,
            )

        // Auth-Token, hype_token and Ib-Code values are redacted in the captured traffic.
        val chuckerInterceptor: ChuckerInterceptor = ChuckerInterceptor
            .Builder(context)
            .collector(chuckerCollector)
            .redactHeaders(
                "Auth-Token",
                "hype_token",
                "Ib-Code",
            )
            .build()
        chuckerInterceptor
    }

internal val loggingInterceptor: HttpLoggingInterceptor =
    HttpLoggingInterceptor().also {
        // With level NONE, this interceptor logs nothing as configured.
        it.level = HttpLoggingInterceptor.Level.NONE
    }

internal val loggedInterceptor: Interceptor = object : Interceptor, KoinComponent {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // Auth-Token and hype_token are added together, with the same token, and only when the
        // request has no Auth-Token and a token exists; otherwise no auth header is added.
        if (request.header("Auth-Token") == null && AuthHelper.authToken != null) {
            builder
                .addHeader("Auth-Token", AuthHelper.authToken!!)
                .addHeader("hype_token", AuthHelper.authToken!!)
        }

        // If ibCode is null, Ib-Code is still added, with an empty value.
        if (request.header("Ib-Code") == null)
            builder
                .addHeader("Ib-Code", AuthHelper.ibCode ?: "")

        val incomingRequest = builder
            .method(request.method, request.body).build()
        return chain.proceed(incomingRequest)
    }
}

internal val defaultDataInterceptor: Interceptor = object : Interceptor, KoinComponent {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        // Device-Id is the marker for the whole group: if a caller already set it, none of the
        // other device headers are added either.
        if (request.header("Device-Id") == null)
            builder
                .addHeader("Device-Id", AuthHelper.deviceId)
                .addHeader("Platform", PhoneInfo.platform.prettyString)
                .addHeader("Phone-Model", PhoneInfo.getPhoneModel())
                .addHeader("Phone-Name", PhoneInfo.getPhoneDevice())
                .addHeader("Unique-Device-ID", AuthHelper.deviceId)
                .addHeader("X-Cnctr-Attestation", DeviceInfoManager.attestation)
                .addHeader("X-Cnctr-Harmful", DeviceInfoManager.harmfullApp)
                .addHeader("Os-Version", PhoneInfo.getOsVersion())
                .addHeader("Screen-Size", PhoneInfo.getScreenSize())
                .addHeader("jailbroken", if (RootChecked.isDeviceRooted()) "true" else "false")
                .addHeader("certificate_pinning", if (EncSharedPrefs.get("CERTIFICATE_ERROR", null) == null)
                    "true" else
                        "false",
                )
                .addHeader("User-Agent", "android-agent")

        val incomingRequest = builder
            .method(request.method, request.body).build()
        return chain.proceed(incomingRequest)
    }
}
