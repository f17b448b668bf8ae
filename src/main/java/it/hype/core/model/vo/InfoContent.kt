/*
 * Gson-mapped info content joining title, header, section list and footer list; every field is
 * nullable.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class InfoContent(
    @SerializedName("footer") val footer: List<FooterInfo>?,
    @SerializedName("header") val header: HeaderInfo?,
    @SerializedName("sections") val sections: List<Section>?,
    @SerializedName("title") val title: String?,
)
