/*
 * Gson-mapped opening interval that keeps begin and end as raw JSON strings.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

data class OpenHours(
    @SerializedName("begin")
    val begin: String,
    @SerializedName("end")
    val end: String
)
