package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * The quote request as the server echoes it back.
 */
data class Request(
    @SerializedName("partnerName") val partnerName: String? = null,
    @SerializedName("plate") val plate: String? = null,
    @SerializedName("licenseYear") val licenseYear: String? = null,
    @SerializedName("driveType") val driveType: String? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("occupation") val occupation: OccupationBean,
    @SerializedName("civilStatus") val civilStatus: CivilStatusBean,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String
)
