package it.hype.core.generics.environment

import it.hype.core.utils.isBiz

/**
 *
 * Gli url sono forniti da metodi nativi
 *
 */

object UrlEnvironment {

    init {
        // Used to load the 'native-lib' library on application startup.
        System.loadLibrary("native-lib")
    }

    /**
     * Starts as production until reassigned; every url helper below reads it on each call.
     */
    var environment = Environment.PRO

    // Function forms of environment, as the older callers use them
    @JvmName("environmentOf") fun getEnvironment() = environment
    @JvmName("environmentTo") fun setEnvironment(environment: Environment) { this.environment = environment }

    /**
     * MOCKED uses the bare root, while the other environments append the biz or retail auth path.
     */
    fun authBaseUrl(): String = environment.url.plus(
        if (environment == Environment.MOCKED) "/"
        else if (isBiz()) "/biz/v2/auth/" else "/v2/auth/")

    fun isProduction() = environment.isPro()

    fun isNotProduction() = !isProduction()

    fun gestpayUrl(): String {
        return gestPayUrl(environment.toString())
    }

    /**
     * @param path needs to start with '/'
     */
    @JvmOverloads
    fun multiHypeUrl(path: String = "") = environment.url + (if (isBiz()) "/biz/rest" else "/rest") + path

    fun hypeCloudUrl() = environment.url

    fun defaultCustomerUrl() = environment.url + "/rest/"

    fun fcmBaseUrl() = environment.url + (
        if (isBiz()) "/biz/firebase/fcm/"
        else "/rest/system/firebase/")

    /**
     * Questo metodo controlla se un endpoint è in uno dei dominio Hype
     */
    fun isUnderHypeDomain(url: String?) = Environment.values().any {
        // A null url is never in a Hype domain; each environment's base url is tried as a prefix ending at a boundary.
        url?.let { u ->
            u.startsWith(it.url) && (it.url.endsWith("/") || u.length == it.url.length || u[it.url.length] in "/?#")
        } ?: false
    }

    /**
     *
     * Metodi nativi
     *
     */
    @JvmStatic
    external fun gestPayUrl(environmentName: String): String

    @JvmStatic
    external fun getServiceBlockUrl(): String

}
