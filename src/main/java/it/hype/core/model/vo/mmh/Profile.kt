/*
 * Gson model reading JSON keys onto read-only fields, where terms, consent, right and validUntil
 * may be absent.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.Right

/**
 * Gson may skip Kotlin constructor defaults, so missing keys can still leave fields null at
 * runtime.
 */
data class Profile (
    @SerializedName("title") val title: String,
    @SerializedName("header") val header: List<Header>,
    @SerializedName("terms") val terms: List<Terms>?,
    @SerializedName("consent") val consent: String?,
    @SerializedName("href") val href: String,
    @SerializedName("bankProfileId") val bankProfileId: String,
    @SerializedName("right") val right: Right? = null,
    @SerializedName("validUntil") val validUntil: String? = null
)
