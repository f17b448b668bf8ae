package com.evrovex.sdk.providers.networking.networks

import com.evrovex.sdk.foundation.container.Container
import com.evrovex.sdk.providers.networking.NetworkEnvironment
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp client for one request of the environment registered in the container. With
 * pinning asked for, an environment that names its certificates pins them to its hostname.
 */
internal class HttpClient(private val container: Container) {

    fun build(pinCertificates: Boolean): OkHttpClient {
        val environment = container.resolve(NetworkEnvironment::class)
        val builder = OkHttpClient.Builder()

        if (pinCertificates && environment.certificates.isNotEmpty()) {
            builder.certificatePinner(
                CertificatePinner.Builder().add(environment.hostname, environment.certificates).build()
            )
        }

        return builder.build()
    }
}
