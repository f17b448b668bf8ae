/*
 * Models an error response body that Gson fills from the matching JSON keys.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so absent keys stay null.
 */
data class NewErrorWrapper(

        @SerializedName("errorCode")
        val errorCode: String? = null,

        @SerializedName("errorMessage")
        val errorMessage: String? = null,

        @SerializedName("timestamp")
        val timestamp: Long? = null,

        @SerializedName("uri")
        val uri: String? = null
)
