/*
 * Holds an insurance disclaimer read from JSON by Gson, each property taken from the key its
 * SerializedName gives.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with no default, so absent keys arrive as null.
 */
data class InsuranceDisclaimer(
    @SerializedName("description")
    val description: String?,
    @SerializedName("helpUri")
    val helpUri: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("issuer")
    val issuer: String?,
    @SerializedName("privacyDisclaimer")
    val privacyDisclaimer: PrivacyDisclaimer?,
    @SerializedName("title")
    val title: String?
)
