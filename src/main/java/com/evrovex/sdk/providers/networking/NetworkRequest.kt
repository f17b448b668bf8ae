package com.evrovex.sdk.providers.networking

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Defines an object capable to create and perform requests. A network request specifies
 * certain headers and configuration that are required for accessing the backend resources. The pupose
 * of this object is abstract on the underlaying third-party used to perform the network
 * transaction.
 *
 * A request can finally be converted to an OkHttp Request through build().
 */
class NetworkRequest(val environment: NetworkEnvironment, val path: String, val method: RequestMethod) {

    constructor(environment: NetworkEnvironment, path: String) : this(environment, path, RequestMethod.GET)

    /**
     * This is the environment's own map, not a copy, so addHeader and removeHeader here change the
     * headers of every later request on the same environment.
     */
    val headers: HashMap<String, String> = environment.headers
    var body: ByteArray? = null

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }

    fun removeHeader(key: String) {
        headers.remove(key)
    }

    fun completeUrl(): String {
        return "${environment.host}$path"
    }

    @Throws(IOException::class)
    fun associate(obj: Any?) {
        // Stores the Java-serialized form of obj, including null. If writeObject throws, body
        // keeps its previous value.
        ByteArrayOutputStream().use { bytes ->
            ObjectOutputStream(bytes).use { out ->
                out.writeObject(obj)
                body = bytes.toByteArray()
            }
        }
    }

    fun build(): Request {

        val url = "${environment.host}$path"
        val type = headers["Content-Type"]
        // With no Content-Type header this parses an empty string, and the body goes out without a
        // media type.
        val  mediaType = (type ?: "").toMediaTypeOrNull()

        val builder = Request.Builder().url(url)

        for (entry in headers.entries) {
            builder.addHeader(entry.key, entry.value)
        }

        if (method == RequestMethod.POST) {

            // With no associated body, the POST is sent with an empty payload.
            builder.post((body ?: byteArrayOf()).toRequestBody(mediaType))
        } else {
            builder.get()
        }

        return builder.build()
    }


}
