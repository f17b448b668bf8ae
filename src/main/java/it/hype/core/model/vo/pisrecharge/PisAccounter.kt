/*
 * Gson-parsed value with its value type and currency, each nullable and kept as strings.
 */
package it.hype.core.model.vo.pisrecharge

import com.google.gson.annotations.SerializedName

data class PisAccounter(
    @SerializedName("value")
    val value: String?,
    @SerializedName("valueType")
    val valueType: String?,
    @SerializedName("currency")
    val currency: String?
)
