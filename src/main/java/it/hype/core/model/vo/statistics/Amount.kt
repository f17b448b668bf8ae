/*
 * Gson-mapped money value that pairs a currency with an amount, and both may be null.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("value")
    val value: Double?
)
