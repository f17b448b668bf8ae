/*
 * Gson model of one help contact entry, with every field defaulting to null. Gson fills type by
 * constant name, so ContactType's WEB_URL fallback is not applied here.
 */
package it.hype.core.model.vo.help

import com.google.gson.annotations.SerializedName

data class HelpItemBean(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "type")
    val type: ContactType? = null,
    @SerializedName(value = "value")
    val value: String? = null,
    @SerializedName(value = "title")
    val title: String? = null,
    @SerializedName(value = "iconId")
    val iconId: String? = null,
    @SerializedName(value = "subtitle")
    val subtitle: String? = null
)
