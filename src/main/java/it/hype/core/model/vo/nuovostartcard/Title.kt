/*
 * Gson-mapped title text with an identifier plus background and foreground colors, all nullable so
 * JSON may omit any.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class Title(
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("foregroundColor")
    val foregroundColor: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("value")
    val value: String?
)
