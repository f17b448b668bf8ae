/*
 * Gson-mapped limit information: a title and a description with optional lists of Info, Link and
 * Href entries, any of which may be absent.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Href

data class InfoLimitBean(
    @SerializedName("description")
    val description: String?,
    @SerializedName("infos")
    val infos: List<Info>?,
    @SerializedName("links")
    val links: List<Link>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("hrefs")
    val hrefs: List<Href>?
)
