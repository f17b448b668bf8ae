/*
 * Holds a Gson-parsed card description; every field may be null, and so may each entry of rows and
 * title.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Row

data class CardInfo(
    @SerializedName("body")
    val body: Body?,
    @SerializedName("icon")
    val icon: Icon?,
    @SerializedName("rows")
    val rows: List<Row?>?,
    @SerializedName("title")
    val title: List<Title?>?,
    @SerializedName("type")
    val type: String?
)
