/*
 * Gson fills each nullable field from its @SerializedName key, leaving the field null when the
 * JSON lacks that key.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class StartResponse(
    @SerializedName("disclaimer") val disclaimer: String?,
    @SerializedName("keywords") val keywords: List<String>?,
    @SerializedName("processId") val processId: String?,
    @SerializedName("footerDescription") val footerDescription: FooterDescription?
)
