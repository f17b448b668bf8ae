/*
 * Groups the OpenHours intervals of one day, named by its raw JSON string.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

data class OpeningHoursPerDay(
    @SerializedName("day")
    val day: String,
    @SerializedName("open")
    val open: List<OpenHours>
)
