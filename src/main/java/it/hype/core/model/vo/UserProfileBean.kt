package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName
import it.hype.core.generics.capitalizeAllWords

/**
 * The logged user's profile, as the profile service returns it.
 */
data class UserProfileBean(
    @SerializedName("idAnagraphic") val idAnagraphic: String? = null,
    @SerializedName("idTracking") val idTracking: String? = null,
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("lastname") val lastname: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("districtCode") val districtCode: String? = null,
    @SerializedName("imageUri") val imageUri: String? = null,
    @SerializedName("additionalInfos") val additionalInfos: AdditionalInfos? = null
) {
    /**
     * "MARIO ROSSI" gives "Mario Rossi"; a missing part is left out.
     */
    fun nameSurnameCapitalized(): String =
        listOfNotNull(firstname, lastname).joinToString(" ").lowercase().capitalizeAllWords()
}
