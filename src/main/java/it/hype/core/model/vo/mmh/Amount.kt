/*
 * Gson-mapped pair of a currency string and a nullable Double value.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName

data class Amount(
    @SerializedName("currency") val currency: String?,
    @SerializedName("value") val value: Double?
)
