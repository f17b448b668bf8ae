/*
 * Holds one help entry read from JSON by Gson, with each property nullable and defaulting to null,
 * so callers must handle missing fields.
 */
package it.hype.app.mvp.model.help

import com.google.gson.annotations.SerializedName

data class HelpItemBean(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("iconId")
    val iconId: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null
)
