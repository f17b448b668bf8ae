/*
 * Describes one entry of a series, pairing a period with an amount and currency, plus an enabled
 * flag and nested BEDElement content.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.bed.BEDElement

data class Point(
    @SerializedName("period")
    val period: String?,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("container")
    val container: List<BEDElement>?,
)
