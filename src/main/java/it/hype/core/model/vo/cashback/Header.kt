/*
 * Gson-mapped header whose fields, including color, icon and value, are all nullable strings, so
 * callers must handle any one being absent.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("color") val color: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("value") val value: String?
)
