/*
 * Wraps a list of consent strings that Gson writes under the JSON key "in".
 */
package it.hype.core.model.network.requestbody.privacyconsents

import com.google.gson.annotations.SerializedName

data class PrivacyConsentsDetailRequestBody(
    @SerializedName("in")
    val consentsList: List<String>,
)
