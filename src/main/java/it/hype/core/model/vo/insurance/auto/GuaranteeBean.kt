/*
 * Gson-mapped options list and payment frequency; each stays null when the JSON lacks it.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class GuaranteeBean(
    @SerializedName("options") val options: List<OptionBean>? = null,
    @SerializedName("paymentFrequency") val paymentFrequency: String? = null
)
