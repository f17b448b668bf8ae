/*
 * Request body for a fast quote, mapped to JSON by Gson under the key in each SerializedName
 * annotation; every field defaults to null, so callers set only what they have.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * Plate, type, licenseYear, email and phone are fixed once built, while the other fields are var
 * and can be filled in afterwards.
 */
data class FastQuoteBeanSend(
    @SerializedName("plate") val plate: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("licenseYear") val licenseYear: String? = null,
    @SerializedName("occupation") var occupation: OccupationBean? = null,
    @SerializedName("civilStatus") var civilStatus: CivilStatusBean? = null,
    @SerializedName("dateOfBirth") var dateOfBirth: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("owner") var owner: Boolean? = null,
    @SerializedName("driveType") var driveType: String? = null,
    @SerializedName("partnerName") var partnerName: String? = null,
    @SerializedName("sessionId") var sessionId: String? = null
)
