/*
 * Holds one bank account record that Gson fills from the JSON keys named in each annotation, and
 * that can be passed between Android components as a Parcelable. Every server-supplied field is
 * nullable. A selection flag lives outside the constructor, and the availability string is turned
 * into an enum on each read.
 */
package it.hype.core.model.vo.mmh

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.pisrecharge.PisAvailabilityEnum
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary-constructor properties only, so the generated
 * equals, hashCode and copy also ignore isSelected.
 */
@Parcelize
data class UserBankAccount(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("activeConsentId")
    val activeConsentId: String?,
    @SerializedName("bankId")
    val bankId: String?,
    @SerializedName("bankImgUrl")
    val bankImgUrl: String?,
    @SerializedName("bankName")
    val bankName: String?,
    @SerializedName("bankProfileId")
    val bankProfileId: String?,
    @SerializedName("consentExpired")
    val consentExpired: Boolean?,
    @SerializedName("consentValidUntil")
    val consentValidUntil: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("lastUpdatedDatetime")
    val lastUpdatedDatetime: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("reference")
    val reference: String?,
    @SerializedName("retrievedDatetime")
    val retrievedDatetime: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("valueType")
    val valueType: String?,
    @SerializedName("shortBankName")
    val shortBankName: String?,
    @SerializedName("abbrBankName")
    val abbrBankName: String?,
    @SerializedName("formattedIban")
    val formattedIban: String?,
    @SerializedName("consentDeleted")
    val consentDeleted: Boolean?,
    @SerializedName("availability")
    val availability: String?
) : Parcelable {

    /**
     * Left out of the parcel, so an unparceled copy gets true again from the initializer; Gson
     * skips transient fields by default.
     */
    @IgnoredOnParcel
    @Transient
    var isSelected: Boolean = true

    /**
     * Recomputed on every access by handing the raw, possibly null, availability string to
     * PisAvailabilityEnum.get.
     */
    val pisAvailabilityType: PisAvailabilityEnum get() = PisAvailabilityEnum.get(availability)
}
