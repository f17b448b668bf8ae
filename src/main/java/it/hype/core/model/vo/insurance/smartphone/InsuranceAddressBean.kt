/*
 * Address fields mapped from the zip_code, city and street keys, each of which may be null.
 */
package it.hype.core.model.vo.insurance.smartphone

import com.google.gson.annotations.SerializedName

class InsuranceAddressBean(
    @SerializedName("zip_code")
    val zipCode: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("street")
    val street: String?
)
