package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

/**
 * The address the card payment page returned to, for the server to analyse.
 */
data class UrlBundle(
    @SerializedName("body") val body: String
)
