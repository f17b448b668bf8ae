/*
 * Sends GET, POST, PUT and DELETE requests through a new ApiHypeV2 on each call and returns the
 * response body as text. POST and PUT send the given JSON string as a UTF-8 JSON body.
 */
package it.hype.core.oldcore.data.core

import com.squareup.okhttp.MediaType
import com.squareup.okhttp.RequestBody
import com.squareup.okhttp.Response

import it.hype.core.oldcore.data.ApiHypeV2

fun okHttpDefaultGet(path: String): String = simpleAction { ApiHypeV2().executeGet(path) }
fun okHttpDefaultPost(path: String, json: String) = simpleAction {
    ApiHypeV2().executePost(
        path,
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    )
}
fun okHttpDefaultPut(path: String, json: String) = simpleAction {
    ApiHypeV2().executePut(
        path,
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
    )
}
fun okHttpDefaultDelete(path: String) = simpleAction {
    ApiHypeV2().executeDelete(
        path
    )
}

/**
 * Reads the body as a string and then closes it, so a response with no body gives an empty string.
 */
private fun simpleAction(function: () -> Response): String = function().run { body()?.string().also { body()?.close() } ?: "" }
