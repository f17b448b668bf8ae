/*
 * Gson-mapped header with a nullable description and nullable Href list.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class HeaderInfo(
    @SerializedName("description") val description: String?,
    @SerializedName("hrefs") val hrefs: List<Href>?,
)
