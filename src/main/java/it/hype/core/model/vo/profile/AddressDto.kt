/*
 * Gson-parsed profile address that Android can parcel, with a typed view of its type code and a
 * location comparison.
 */
package it.hype.core.model.vo.profile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressDto(
    @SerializedName("address")
    val address: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val province: String?,
    @SerializedName("cap")
    val cap: String?,
    @SerializedName("nation")
    var nation: String? = null,
    @SerializedName("additionalInfo")
    val additionalInfo: String? = null,
    @SerializedName("building")
    val building: String? = null,
    @SerializedName("type")
    var type: String? = null
) : Parcelable {
    /**
     * Null or unrecognised type codes resolve to IDO.
     */
    val enumTypeAddress: AddressTypeAbbreviation
        get() = AddressTypeAbbreviation[type]

    // This function check if two addresses are the same
    fun isSameAddressThan(addressDto: AddressDto?): Boolean {
        // Province, nation, additionalInfo and type are ignored; a null argument matches only when
        // all four compared fields are null.
        return city == addressDto?.city &&
                cap == addressDto?.cap &&
                address == addressDto?.address &&
                building == addressDto?.building
    }
}
