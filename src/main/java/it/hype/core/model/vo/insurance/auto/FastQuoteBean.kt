/*
 * Carries the fields for a fast quote, and Gson maps each property to the JSON key in its
 * SerializedName annotation. Every property is nullable and defaults to null, so an instance can
 * be built with no arguments and its var fields set afterwards.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover all thirteen properties. Type is the only val, so changing it
 * takes copy.
 */
data class FastQuoteBean(
    @SerializedName("plate")
    var plate: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("licenseYear")
    var licenseYear: String? = null,
    @SerializedName("occupation")
    var occupation: OccupationBean? = null,
    @SerializedName("civilStatus")
    var civilStatus: CivilStatusBean? = null,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("owner")
    var owner: Boolean? = null,
    @SerializedName("driveType")
    var driveType: TypeOfGuideBean? = null,
    @SerializedName("privacy")
    var privacy: String? = null,
    @SerializedName("partnerName")
    var partnerName: String? = null,
    @SerializedName("sessionId")
    var sessionId: String? = null
)
