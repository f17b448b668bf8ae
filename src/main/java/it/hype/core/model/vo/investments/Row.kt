/*
 * Gson-mapped row of four optional strings; every field defaults to null, so an empty constructor
 * call is valid.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class Row(
    @SerializedName("textLink")
    val textLink: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("description")
    val description: String? = null
)
