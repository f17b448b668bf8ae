/*
 * Gson-mapped signup details: a price description, call-to-action text and a nested AdditionalInfo
 * block.
 */
package it.hype.core.model.vo.wolf

import com.google.gson.annotations.SerializedName

data class SignupInfo(
    @SerializedName("additionalInfo")
    val additionalInfo: AdditionalInfo,
    @SerializedName("priceDescription")
    val priceDescription: String,
    @SerializedName("cta")
    val cta: String
)
