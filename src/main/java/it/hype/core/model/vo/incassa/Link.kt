/*
 * Gson-mapped link entry whose description is read from the JSON key "title" or from
 * "description"; type defaults to null.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName(value = "title",alternate = ["description"])
    val description: String?,
    @SerializedName("iconId")
    val iconId: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("type")
    val type: String? = null
)
