/*
 * Holds the fields of an error response body, each mapped by Gson from the JSON key of the same
 * name; an absent key leaves its field null.
 */
package it.hype.core.model.network.wrapper

import com.google.gson.annotations.SerializedName

data class NewErrorWrapper(
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("requestId")
    val requestId: String? = null

)
