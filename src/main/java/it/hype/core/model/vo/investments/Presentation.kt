/*
 * Groups four optional JSON sections, each of which Gson reads under its own key.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so an empty instance needs no arguments.
 */
data class Presentation(
    @SerializedName("founds")
    val founds: Founds? = null,
    @SerializedName("rows")
    val rows: List<Row>? = null,
    @SerializedName("what")
    val what: What? = null,
    @SerializedName("who")
    val who: Who? = null
)
