/*
 * Gson-mapped period: JSON key "yearMounth" fills yearmounth, beside optional start and end
 * strings.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class FormalDate(
    @SerializedName("yearMounth") val yearmounth: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?
)
