/*
 * Holds one bank and payment-initiation record read from JSON by Gson, with each field bound to
 * the key named in its SerializedName annotation. Every property is nullable and defaults to null.
 * Parcelize lets the object be passed between Android components. Two computed properties derive
 * typed values from the raw strings bicCode and availability.
 */
package it.hype.core.model.vo.pisrecharge

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.bonifico.LocalBankBic
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the primary constructor properties only, so the two
 * computed getters below are not written to the parcel.
 */
@Parcelize
data class PisOperations(
    @SerializedName("bicCode")
    val bicCode: String? = null,
    @SerializedName("bankDenomination")
    val bankDenomination: String? = null,
    @SerializedName("firstDenomination")
    val firstDenomination: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("circuits")
    val circuits: String? = null,
    @SerializedName("bicPlusKey")
    val bicPlusKey: String? = null,
    @SerializedName("nationalId")
    val nationalId: String? = null,
    @SerializedName("abi")
    val abi: String? = null,
    @SerializedName("cab")
    val cab: String? = null,
    @SerializedName("subtype")
    val subtype: String? = null,
    @SerializedName("accountHolder")
    val accountHolder: String? = null,
    @SerializedName("addressee")
    val addressee: String? = null,
    @SerializedName("mainFlag")
    val mainFlag: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("idSoggetto")
    val idSoggetto: Int? = null,
    @SerializedName("iban")
    val iban: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("bankId")
    val bankId: String? = null,
    @SerializedName("availability")
    val availability: String? = null,
    @SerializedName("timestamp")
    val timestamp: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
) : Parcelable {

    // Builds a new LocalBankBic on every read by wrapping bicCode, even when bicCode is null.
    val localBank: LocalBankBic?
        get() = LocalBankBic(this.bicCode)

    // Recomputed on every read by passing availability to PisAvailabilityEnum.get, which decides
    // how null or unknown strings are mapped.
    val pisAvailabilityType: PisAvailabilityEnum
        get() = PisAvailabilityEnum.get(availability)
}
