/*
 * Gson-mapped beneficiary category with a title, an identifier and an integer limit.
 */
package it.hype.core.model.vo.paymentresource

import com.google.gson.annotations.SerializedName

data class BeneficiaryType(
    @SerializedName("title") val title: String,
    @SerializedName("id") val id: String,
    @SerializedName("limit") val limit: Int
)
