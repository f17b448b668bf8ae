/*
 * Gson-mapped title and content of a support entry; either may be null if absent from the JSON.
 */
package it.hype.core.model.vo.device

import com.google.gson.annotations.SerializedName

data class SupportUrl(
    @SerializedName("content") val content: String?,
    @SerializedName("title") val title: String?)
