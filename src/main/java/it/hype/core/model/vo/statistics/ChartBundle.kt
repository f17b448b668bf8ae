/*
 * Gson-mapped chart request by month, year and type. The psd2Accounts field reads from the JSON
 * key psd2AccountIds.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class ChartBundle(
    @SerializedName("month")
    val month: Int?,
    @SerializedName("psd2AccountIds")
    val psd2Accounts: List<Int>?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("year")
    val year: Int?
)
