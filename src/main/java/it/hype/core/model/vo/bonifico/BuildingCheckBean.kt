/*
 * Gson-mapped pair of tax codes, for an administrator and a beneficiary, both optional.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class BuildingCheckBean(
    @SerializedName("adminTaxCode")
    val adminTaxCode: String? = null,
    @SerializedName("beneficiaryTaxCode")
    val beneficiaryTaxCode: String? = null
)
