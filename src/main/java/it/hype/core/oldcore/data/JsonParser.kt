/*
 * Turns JSON text into Result values using the Gson instance injected by Koin. parseResponse reads
 * the Wrapper envelope and, only when responseCode equals "200" ignoring case, passes its data on
 * to the element-level parseObject. Any other code becomes an exception from handleException, and
 * anything thrown is caught into Result.exception. toJson goes the other way and serializes
 * result, or resultList when result is null.
 */
package it.hype.core.oldcore.data

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import it.hype.core.model.network.Wrapper
import it.hype.core.model.network.exception.handleException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object JsonParser : KoinComponent {

    private val gson: Gson by inject()

    private fun isArray(element: JsonElement): Boolean {
        return element is JsonArray
    }

    private fun <T> parseObject(element: JsonElement, c: Class<T>): Result<T> {
        // A JSON array of two objects gives a resultList of two T with a null result; any other
        // element fills only result.
        return if (isArray(element)) {
            Result(
                    result = null,
                    resultList = (element as JsonArray).map {
                        gson.fromJson(it, c)
                    }
            )
        } else {
            Result(
                    result = gson.fromJson<T>(element, c)
            )
        }

    }

    fun <T> parseResponse(json: String, clazz: Class<T>): Result<T> {
        Timber.d(json)

        return try {
            val response: Wrapper = gson.fromJson(json, Wrapper::class.java)

            if (response.responseCode.equals("200", ignoreCase = true)) {
                parseObject(response.data, clazz)
            } else {
                Result(
                        exception = handleException(response)
                )
            }
        } catch (e: Exception) {
            Result(
                    exception = e
            )
        }

    }

    fun <T> toJson(result: Bundle<T?>): String {
        val resultToJsonize = result.result ?: result.resultList

        return gson.toJson(resultToJsonize)
    }

    /**
     * This overload does not catch Gson errors itself, so callers such as the storage service must
     * catch them.
     */
    fun <T> parseObject(json: String, clazz: Class<T>): Result<T> {
        val jsonElement: JsonElement = gson.fromJson(json, JsonElement::class.java)
        return parseObject(jsonElement, clazz)
    }
}
