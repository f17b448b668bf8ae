/*
 * Gson model of help data: an optional list of contact entries and an optional support link.
 */
package it.hype.core.model.vo.help

import com.google.gson.annotations.SerializedName

data class HelpBean(
    @SerializedName(value = "contacts")
    val contacts: List<HelpItemBean>? = null,
    @SerializedName(value = "supportLink")
    val supportLink: String? = null
)
