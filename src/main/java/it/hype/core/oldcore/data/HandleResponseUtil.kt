/*
 * Decodes server replies wrapped in a Wrapper envelope. Each path logs the raw JSON, parses the
 * envelope and throws whatever handleException builds unless responseCode equals "200" in any
 * letter case. It then uses the injected Gson to turn wrapper.data into one object, a list or a
 * map. The Response overloads only read the body as a string and pass it to the String overloads,
 * or, for maps, repeat the same steps inline.
 */
package it.hype.core.oldcore.data

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.squareup.okhttp.Response
import it.hype.core.model.network.Wrapper
import it.hype.core.model.network.exception.handleException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object HandleResponseUtil : KoinComponent {

    private val gson: Gson by inject()

    @Throws(Exception::class)
    fun <T> getResponse(response: Response, tClass: Class<T>): T {
        // Reading the body consumes it, so the same Response cannot be decoded twice.
        val jsonResp = response.body().string()
        return getResponse(jsonResp, tClass)
    }

    @Throws(Exception::class)
    fun <T> getResponseList(response: Response, tClass: Class<T>): List<T> {
        val jsonResp = response.body().string()
        return getResponseList(jsonResp, tClass)
    }

    @Throws(Exception::class)
    fun <T, Z> getResponseMap(response: Response): Map<T, Z> {
        val jsonResp = response.body().string()
        Timber.d(jsonResp)
        val wrapper = gson.fromJson(jsonResp, Wrapper::class.java)
        if (!wrapper.responseCode.equals("200", ignoreCase = true)) {
            throw handleException(wrapper)
        }
        val type = object : TypeToken<Map<T, Z>>() {}.type
        return gson.fromJson(wrapper.data, type)
    }

    @Throws(Exception::class)
    fun <T> getResponse(json: String, tClass: Class<T>): T {
        Timber.d(json)
        val wrapper = gson.fromJson(json, Wrapper::class.java)
        // A code such as "404" throws before data is touched, so callers get either decoded data
        // or an exception.
        if (!wrapper.responseCode.equals("200", ignoreCase = true)) {
            throw handleException(wrapper)
        }
        return gson.fromJson(wrapper.data, tClass)
    }

    @Throws(Exception::class)
    fun <T> getResponseList(json: String, tClass: Class<T>): List<T> {
        Timber.d(json)
        val wrapper = gson.fromJson(json, Wrapper::class.java)
        if (!wrapper.responseCode.equals("200", ignoreCase = true)) {
            throw handleException(wrapper)
        }
        val tList = ArrayList<T>()
        // data must be a JSON array. Each element is decoded on its own into tClass, so an empty
        // array gives an empty list and one element that fails to decode aborts the whole call.
        val dataArray = wrapper.data as JsonArray
        for (je in dataArray) {
            tList.add(gson.fromJson(je, tClass))
        }
        return tList
    }
}
