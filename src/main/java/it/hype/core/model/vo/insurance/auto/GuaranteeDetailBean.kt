/*
 * One guarantee as Gson reads it: its original and discounted prices, plan options and help
 * entries; selected is a var, so it can be changed in place.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class GuaranteeDetailBean(
    @SerializedName("code") val code: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("priceOriginal") val priceOriginal: Double? = null,
    @SerializedName("priceDiscounted") val priceDiscounted: Double? = null,
    @SerializedName("selected") var selected: Boolean? = null,
    @SerializedName("options") val options: List<PlanBean?>? = null,
    @SerializedName("help") val help: List<Help?>? = null
)
