/*
 * Gson-mapped beneficiary type with id, title and numeric limit; missing fields stay null.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class BeneficiaryTypeBean(
    @SerializedName(value = "id") val id: String? = null,
    @SerializedName(value = "limit") val limit: Int? = null,
    @SerializedName(value = "title") val title: String? = null
)
