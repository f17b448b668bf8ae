/*
 * Holds an amount kept as text rather than a number, with its currency, its period and a nested
 * list of Point entries.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class Recurrency(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("points")
    val points: List<Point>?
)
