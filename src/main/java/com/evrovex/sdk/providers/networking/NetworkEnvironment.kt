package com.evrovex.sdk.providers.networking

import java.util.Locale

/**
 * Defines the available environment specifications for network requests. In this library, network
 * environments are components responsible for defining the endpoints and some pre-defined headers
 * and settings for performing network calls to the backend APIs.
 */
class NetworkEnvironment(val name: String, val host: String, val headers: HashMap<String, String>) {

    /**
     * Builds a fresh header map, so this environment shares no headers with any other.
     */
    constructor(name: String, host: String) : this(name, host, getCommonHeaders())

    var certificates: String = ""

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    fun clearHaders(){
        headers.clear()
    }

    companion object {

        /**
         * Returns a new map on each call, so production and test never share header maps. The
         * language comes from the default locale when the environment is created.
         */
        private fun getCommonHeaders(): HashMap<String, String> {
            val dic = HashMap<String, String>()

            dic["Content-Type"] = "application/octet-stream"
            dic["Accept"] = "application/octet-stream, text/plain, application/json"
            val locale = Locale.getDefault()
            val lang : String = locale.language
            dic["user-language"] = lang
            dic["versioncode"] = "1.1"
            dic["evrovex-sdk-version"] = "0.3.1"
            return dic
        }

        // network environments

        /**
         * This environment represents the production server endpoints.
         */
        val production = NetworkEnvironment(
            "Prod",
            "https://prod.service.example",
            getCommonHeaders()
        )

        /**
         * This environment represents the test server endpoints.
         */
        val test = NetworkEnvironment(
            "Test",
            "https://test.service.example",
            getCommonHeaders()
        )
    }

    val hostname : String
        get() = "$host".replace("https://","").replace("/staging","")
}
