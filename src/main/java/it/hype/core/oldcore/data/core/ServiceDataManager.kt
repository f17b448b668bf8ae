/*
 * Turns a caller-supplied request function's string response into a Result parsed as the requested
 * class, and any exception from the call or the parsing into a Result holding that exception. GET
 * logs the raw response; POST and PUT serialize the Bundle to JSON before calling.
 */
package it.hype.core.oldcore.data.core

import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.JsonParser
import it.hype.core.oldcore.data.Result
import timber.log.Timber

/**
 * Manager for service data operations. This class encapsulates the logic for handling service data,
 * including making HTTP requests to services and parsing the response.
 *
 * Usage:
 *
 * ```
 * val result = ServiceDataManager.get("https://api.example.com", MyDataClass::class.java) { url -> myCustomGetAction(url) }
 * ```
 */
object ServiceDataManager {

    /**
     * Prints the stack trace and returns a Result carrying the exception instead of rethrowing it.
     */
    private fun <T> handleException(e: Exception): Result<T> {
        e.printStackTrace()
        return Result(exception = e)
    }

    fun <T> delete(
        clazz: Class<T>,
        action: () -> String
    ): Result<T> =
        try {
            // No path is passed; the action must already know its target.
            action().let { response -> JsonParser.parseResponse(response, clazz) }
        } catch (exception: Exception) {
            handleException(exception)
        }

    fun <T> get(
        path: String,
        clazz: Class<T>,
        action: (String) -> String
    ): Result<T> =
        try {
            // Logs the raw response at debug level before parsing.
            action(path).also { Timber.d("GET RESPONSE $path: $it") }
                .let { response -> JsonParser.parseResponse(response, clazz) }
        } catch (exception: Exception) {
            handleException(exception)
        }

    fun <T, D> post(
        path: String,
        bundle: Bundle<T>,
        resultClazz: Class<D>,
        function: (String, String) -> String
    ): Result<D> =
        try {
            // Serialization runs before the request, so its failure is caught too and the function
            // is never called.
            function(path, JsonParser.toJson(bundle))
                .let { response -> JsonParser.parseResponse(response, resultClazz) }
        } catch (exception: Exception) {
            handleException(exception)
        }

    fun <T, D> put(
        path: String,
        bundle: Bundle<T>,
        resultClazz: Class<D>,
        function: (String, String) -> String
    ): Result<D> =
        try {
            function(path, JsonParser.toJson(bundle))
                .let { response -> JsonParser.parseResponse(response, resultClazz) }
        } catch (exception: Exception) {
            handleException(exception)
        }
}
