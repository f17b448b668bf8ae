/*
 * Gson-mapped settings entry holding identifier, title and icon strings plus nested AssistanceInfo
 * and DocumentInfo objects.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all five values, null included.
 */
data class SettingRow(
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("assistanceInfo")
    val assistanceInfo: AssistanceInfo?,
    @SerializedName("documentInfo")
    val documentInfo: DocumentInfo?,
)
