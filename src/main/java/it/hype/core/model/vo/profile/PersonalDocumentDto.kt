package it.hype.core.model.vo.profile

import com.google.gson.annotations.SerializedName

/**
 * An identity document of the user; dates come as yyyy-MM-dd.
 */
data class PersonalDocumentDto(
    @SerializedName("documentType") val documentType: String? = null,
    @SerializedName("documentTypeId") val documentTypeId: Int,
    @SerializedName("documentNumber") val documentNumber: String? = null,
    @SerializedName("issuePlace") val issuePlace: String? = null,
    @SerializedName("emissionDate") val emissionDate: String? = null,
    @SerializedName("expiringDate") val expiringDate: String? = null
)
