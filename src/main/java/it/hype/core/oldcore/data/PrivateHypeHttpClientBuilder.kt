/*
 * Builds OkHttp clients that all share one process-wide CookieManager backed by HypeCookieStore,
 * so cookies received through one client are sent by the next. Each read of client creates a new
 * OkHttpClient with BASIC request logging, and resetCookies empties the shared store.
 */
package it.hype.core.oldcore.data

import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.logging.HttpLoggingInterceptor
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

internal object PrivateHypeHttpClientBuilder {

    private val cookieManager: CookieManager
        get() {
            // A manager is installed only when no default handler exists; an existing default that
            // is not a CookieManager makes the cast below throw.
            if (CookieHandler.getDefault() == null) {
                val cookieManager = CookieManager(HypeCookieStore, CookiePolicy.ACCEPT_ALL)
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
                CookieHandler.setDefault(cookieManager)
            }
            return CookieHandler.getDefault() as CookieManager
        }

    val client: OkHttpClient
        get() {
            val client = OkHttpClient()
            client.cookieHandler = cookieManager;
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
            client.interceptors().add(logging)
            return client
        }

    fun resetCookies() {
        cookieManager.cookieStore.removeAll()
    }
}
