/*
 * Request body for creating or updating a box, with each property mapped to its JSON key by Gson.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, and Gson omits null fields by default, so only the fields that
 * were set are sent.
 */
data class BoxCreationUpdateBody(
    @SerializedName("typology") val typology: String? = null,
    @SerializedName("deposit") val deposit: Double? = null,
    @SerializedName("periodicity") val periodicity: String? = null,
    @SerializedName("rounding") val rounding: Boolean? = null,
    @SerializedName("provisionEnd") val provisionEnd: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("category") val category: String? = null,
)
