/*
 * Gson-mapped name and value pair; both parts may be null.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class QueryParam(
    @SerializedName("name")
    val name: String?,
    @SerializedName("value")
    val value: String?
)
