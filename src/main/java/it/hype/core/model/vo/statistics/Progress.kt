/*
 * Pairs an Int percentage, with no range check, and a background color string.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class Progress(
    @SerializedName("progressPercent")
    val progressPercent: Int?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
)
