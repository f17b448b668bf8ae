/*
 * Gson model pairing a text with its Href link.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.Href

data class Terms (
    @SerializedName("text") val text: String,
    @SerializedName("href") val href: Href,
)
