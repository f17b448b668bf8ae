/*
 * Pairs a nullable title with a nullable list of SettingRow entries, mapped by Gson.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class SettingsInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("rows")
    val rows: List<SettingRow>?
)
