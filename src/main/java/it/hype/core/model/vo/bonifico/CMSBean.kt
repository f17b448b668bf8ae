/*
 * Gson-mapped key/value pair; either side is null when absent from the JSON.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class CMSBean(
    @SerializedName("key") val key: String?,
    @SerializedName("value") val value: String?
)
