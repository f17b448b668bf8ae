/*
 * Builds an OkHttpClient.Builder whose TLS layer accepts any certificate chain and any hostname.
 * trustAllCerts supplies a single X509TrustManager whose checks return without throwing and which
 * reports no accepted issuers. unsafeClientBuilder installs that manager through an SSLContext and
 * adds a hostname verifier that always returns true.
 */
package it.hype.core.api.interceptors

import android.annotation.SuppressLint
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

internal val trustAllCerts = arrayOf<TrustManager>(
    @SuppressLint("CustomX509TrustManager")
    object : X509TrustManager {
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkClientTrusted(
            chain: Array<X509Certificate>,
            authType: String,
        ) = Unit

        @Suppress("ktlint:standard:no-empty-first-line-in-method-block")
        @SuppressLint("TrustAllX509TrustManager")
        override fun checkServerTrusted(
            chain: Array<X509Certificate>,
            authType: String,
        ) = Unit

        @Suppress("ktlint:standard:no-empty-first-line-in-method-block")
        override fun getAcceptedIssuers() = arrayOf<X509Certificate>()
    },
)

val unsafeClientBuilder: OkHttpClient.Builder =
    OkHttpClient.Builder().apply {
        val sslContext = SSLContext.getInstance("SSL")
        sslContext.init(null, trustAllCerts, SecureRandom())
        val sslSocketFactory = sslContext.socketFactory
        // The trust manager passed here must be the same one used to initialize the SSLContext,
        // which is why trustAllCerts[0] is reused.
        sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
        hostnameVerifier { _, _ -> true }
        // CertificatePinner.DEFAULT holds no pins, so no certificate pinning is applied.
        certificatePinner(CertificatePinner.DEFAULT)
    }
