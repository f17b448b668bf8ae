/*
 * Category with icon, name and type strings, each mapped by Gson from a same-named field.
 */
package it.hype.core.model.vo.movement

import com.google.gson.annotations.SerializedName

data class MMHCategory(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?
)
