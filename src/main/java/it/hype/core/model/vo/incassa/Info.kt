/*
 * A description and value pair that Gson fills from JSON keys with the same names.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("description")
    val description: String?,
    @SerializedName("value")
    val value: String?
)
