/*
 * Builds endpoint URLs from one process-wide Environment, which is PRO until setEnvironment
 * replaces it; every later url builder and production or azure check reads the new value. Domain
 * matching accepts a url only when it equals an environment url or continues it with '/', '?' or
 * '#', so a longer host that merely shares the prefix is rejected.
 */
package it.hype.core.generics.ambient

object UrlEnvironment {

    private var environment = Environment.PRO

    /**
     * The mocked environment serves auth at its root; every other environment adds /v2/auth/.
     */
    fun authBaseUrl() = when (environment) {
        Environment.MOCKED -> environment.url + "/"
        else -> environment.url + "/v2/auth/"
    }

    fun gestpayUrl(): String = when (environment) {
        Environment.PRO -> "https://ecomms2s.sella.it"
        else -> "https://sandbox.gestpay.net"
    }

    fun getServiceBlockUrl(): String = "https://www.app.example/block.html"

    /**
     * @param path needs to start with '/'
     */
    @JvmOverloads
    fun multiHypeUrl(path: String = ""): String {
        // With the default empty path the result is the base url plus /rest, and "/x" gives the
        // base plus /rest/x.
        return environment.url + "/rest" + path
    }

    fun setEnvironment(environment: Environment) {
        this.environment = environment
    }

    fun getEnvironment(): Environment = environment

    fun isNotProduction() = (environment != Environment.PRO)

    fun isProduction() = (environment == Environment.PRO)

    fun hypeCloudUrl() = "https://api.dev.app.example/"

    /**
     * @return true if the url is one of the environment urls or goes on from one with '/', '?' or '#'
     */
    fun isUnderHypeDomain(urlString: String?) = Environment.values().any { env -> urlString != null && urlString.startsWith(env.url) && (urlString.length == env.url.length || urlString[env.url.length] in "/?#") }

    fun isAzure() = (environment == Environment.PRE_AZURE)

}
