/*
 * Non-null id, url and apiKey strings, which Gson maps from JSON keys of the same names.
 */
package it.hype.core.model.vo.crm

import com.google.gson.annotations.SerializedName

data class CrmIdBundle(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("apiKey")
    val apiKey: String
)
