/*
 * Gson-parsed city lookup result for a cap, with country and its description; all fields nullable.
 */
package it.hype.core.model.vo.profile

import com.google.gson.annotations.SerializedName

data class CityFromCapDto(
    @SerializedName("cap")
    val cap: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("countryDescription")
    val countryDescription: String?
)
