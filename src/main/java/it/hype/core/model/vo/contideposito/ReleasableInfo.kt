/*
 * Gson-mapped pair of nullable title and text strings.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class ReleasableInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?
)
