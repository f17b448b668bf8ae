/*
 * Subsidized transfer section: a title, the beneficiary categories and the list of subsidized
 * types.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class Subsidized(
    @SerializedName("title") val title: String,
    @SerializedName("beneficiaryTypes") val beneficiaryTypes: List<BeneficiaryType>,
    @SerializedName("types") val types: List<SubsidizedType>
)
