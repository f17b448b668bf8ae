/*
 * Wraps a consent list response: data holds PrivacyConsentDetail entries under a type string.
 */
package it.hype.core.model.network.responsebody.privacyconsents

import com.google.gson.annotations.SerializedName

data class PrivacyConsents(

    @SerializedName("type")
    val type: String?,
    @SerializedName("data")
    val data: List<PrivacyConsentDetail>?
)
