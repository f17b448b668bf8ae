/*
 * Gson-mapped chart payload pairing a title with recurrence entries, a bar chart and BED elements;
 * every field may be null.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.bed.BEDElement

data class ChartDataSet(
    @SerializedName("title") val title: String?,
    @SerializedName("recurrencies") val recurrencies: List<Recurrency>?,
    @SerializedName("barChart") val barChart: BarChart?,
    @SerializedName("container") val container: List<BEDElement>?
)
