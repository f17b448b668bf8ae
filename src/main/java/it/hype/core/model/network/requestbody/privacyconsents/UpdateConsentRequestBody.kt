/*
 * Pairs a consent code with its boolean value, serialized by Gson as "code" and "value".
 */
package it.hype.core.model.network.requestbody.privacyconsents

import com.google.gson.annotations.SerializedName

data class UpdateConsentRequestBody(
    @SerializedName("code")
    val code: String,
    @SerializedName("value")
    val value: Boolean,
)
