/*
 * Maps one plan from JSON through Gson, with discounted and original prices, a selection flag,
 * guarantee and deductible text.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class PlanBean(
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("priceDiscounted") val priceDiscounted: Double? = null,
    @SerializedName("priceOriginal") val priceOriginal: Double? = null,
    @SerializedName("selected") var selected: Boolean? = null,
    @SerializedName("guarantee") val guarantee: String? = null,
    @SerializedName("deductible") val deductible: String? = null
)
