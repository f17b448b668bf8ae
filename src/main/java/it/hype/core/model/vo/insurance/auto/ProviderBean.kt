/*
 * Holds an auto insurance provider's images, links, description and disclaimers as read from JSON
 * by Gson. Every field is nullable and defaults to null, so a missing key leaves it null.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage

/**
 * Gson fills logoImageUri from the "logoImageUri" key or, as an alternate, from "logoUri".
 */
data class ProviderBean(
    @SerializedName("imageUri")
    val imageUri: String? = null,
    @SerializedName(value = "logoImageUri", alternate = ["logoUri"])
    val logoImageUri: String? = null,
    @SerializedName("helpUri")
    val helpUri: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("redirectUri")
    val redirectUri: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("redirectDisclaimer")
    val redirectDisclaimer: DisclaimerPage? = null,
)
