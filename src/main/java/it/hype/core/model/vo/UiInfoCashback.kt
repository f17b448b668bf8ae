/*
 * Gson maps cashback UI info JSON into a title, a description and a list of buttons.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class UiInfoCashback constructor(
    @SerializedName("buttons")
    val buttons: List<ButtonInfoCashback>?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("title")
    val title: String?
)
