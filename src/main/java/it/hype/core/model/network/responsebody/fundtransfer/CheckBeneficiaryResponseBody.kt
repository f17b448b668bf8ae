/*
 * Gson fills this beneficiary-check reply from the JSON keys named in SerializedName; either field
 * may be null.
 */
package it.hype.core.model.network.responsebody.fundtransfer

import com.google.gson.annotations.SerializedName

data class CheckBeneficiaryResponseBody (
    @SerializedName("isValid") val isValid: Boolean?,
    @SerializedName("taxCode") val taxCode: String?
)
