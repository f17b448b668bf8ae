/*
 * Gson maps a JSON section into a title and its list of rows.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class Section constructor(
    @SerializedName("rows")
    val rows: List<Row>?,
    @SerializedName("title")
    val title: String?
)
