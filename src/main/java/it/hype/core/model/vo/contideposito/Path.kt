/*
 * Gson-mapped path that pairs a source group with its NavigationRule list and a default
 * destination group, all nullable.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class Path(
    @field:SerializedName("defaultDestinationGroup") val defaultDestinationGroup: String? ,
    @field:SerializedName("navigationRules") val navigationRules: List<NavigationRule>?,
    @field:SerializedName("sourceGroup") val sourceGroup: String?
)
