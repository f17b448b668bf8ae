package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * The privacy line of an insurance disclaimer: its text, the link's text and the link's address.
 */
data class PrivacyDisclaimer(
    @SerializedName("value") val value: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("content") val content: String? = null
)
