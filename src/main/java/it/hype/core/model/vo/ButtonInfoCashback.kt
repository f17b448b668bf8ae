/*
 * Gson-mapped button with a title and type; action is typed Any, so Gson parses its JSON
 * generically.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class ButtonInfoCashback(
    @SerializedName("action")
    val action: Any?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)
