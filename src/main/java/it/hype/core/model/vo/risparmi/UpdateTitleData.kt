/*
 * Gson-mapped title update carrying id, title, keywords and showPopup; every field is nullable and
 * defaults to null.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class UpdateTitleData(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("keywords") val keywords: List<Keyword>? = null,
    @SerializedName("showPopup") val showPopup: Boolean? = null,
)
