/*
 * Gson-mapped cashback action with an identifier, a type, free-form content and UI settings, all
 * nullable.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class ActionInfoCashback(
    @SerializedName("content") val content: Any?,
    @SerializedName("identifier") val identifier: String?,
    @SerializedName("type")val type: String?,
    @SerializedName("ui")val ui: UiInfoCashback?
)
