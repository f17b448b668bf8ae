/*
 * Gson-mapped colour strings for normal, highlighted and disabled states; each may be null.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class Colors(
    @SerializedName("normal") val normal: String?,
    @SerializedName("highlighted") val highlighted: String?,
    @SerializedName("disabled") val disabled: String?
)
