/*
 * Gson fills this beneficiary check; fields missing from the JSON stay null.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class BeneficiaryCheckBean(
    @SerializedName(value = "isValid") val isValid: Boolean? = null,
    @SerializedName(value = "taxCode") val taxCode: String? = null
)
