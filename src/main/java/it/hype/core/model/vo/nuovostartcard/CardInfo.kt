/*
 * Gson-mapped card info combining optional body, icon, rows, title list and type string, every
 * field nullable.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.Row

data class CardInfo(
    @SerializedName("body") val body: Body?,
    @SerializedName("icon") val icon: Icon?,
    @SerializedName("rows") val rows: List<Row>?,
    @SerializedName("title") val title: List<Title>?,
    @SerializedName("type") val type: String?
)
