/*
 * Gson-mapped bar chart settings that combine nullable colors and max objects.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class BarChart(
    @SerializedName("colors")
    val colors: Colors?,
    @SerializedName("max")
    val max: Max?
)
