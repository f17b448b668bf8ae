/*
 * Gson maps a JSON row into an optional action, a title, a description and left and right item
 * lists.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class Row constructor(
    @SerializedName("action")
    val action: ActionX?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("left")
    val left: List<Left>?,
    @SerializedName("right")
    val right: List<Right>?,
    @SerializedName("title")
    val title: String?
)
