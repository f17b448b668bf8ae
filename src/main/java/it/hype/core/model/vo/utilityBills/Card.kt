/*
 * Gson-mapped card with text and icon, whose raw color string is exposed only as a SwitchoColor.
 */
package it.hype.core.model.vo.utilityBills

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("text")
    val text: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("color")
    private val remoteColor: String?
) {
    val color: SwitchoColor
        get() = SwitchoColor.get(remoteColor)
}
