/*
 * Gson-mapped icon data: an optional action, color and title, any of which may be null.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.Action

data class Icon(
    @SerializedName("action")
    val action: Action?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("title")
    val title: String?
)
