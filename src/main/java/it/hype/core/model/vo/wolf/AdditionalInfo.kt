/*
 * Gson-mapped pair of display text and its Link.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class AdditionalInfo(
    @SerializedName("text")
    val text: String,
    @SerializedName("link")
    val link: Link
)
