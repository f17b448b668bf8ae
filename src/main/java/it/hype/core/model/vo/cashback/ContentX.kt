/*
 * Gson-mapped text block that pairs an optional description with a list of links and an optional
 * list of sections.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Href
import it.hype.core.model.vo.Section

data class ContentX(
    @SerializedName("description") val description: String?,
    @SerializedName("hrefs") val hrefs: List<Href>,
    @SerializedName("sections") val sections: List<Section>?
)
