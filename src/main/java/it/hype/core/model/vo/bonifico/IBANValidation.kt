/*
 * Holds bank and account-holder details that Gson maps from JSON, one key per property. Every
 * property is nullable and defaults to null, so any missing key leaves null. The BIC is also
 * exposed as a LocalBankBic.
 */
package it.hype.core.model.vo.bonifico

import com.google.gson.annotations.SerializedName

data class IBANValidation(
    @SerializedName("bankDenomination")
    val bankDenomination: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("bicCode")
    val bicCode: String? = null,
    @SerializedName("accountHolder")
    val accountHolder: String? = null,
    @SerializedName("nationalId")
    val nationalId: String? = null,
    @SerializedName("addressee")
    val addressee: String? = null,
    @SerializedName("subtype")
    val subtype: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("firstDenomination")
    val firstDenomination: String? = null,
    @SerializedName("mainFlag")
    val mainFlag: String? = null,
    @SerializedName("circuits")
    val circuits: String? = null,
) {

    /**
     * Custom getter, so each read builds a new LocalBankBic from the current bicCode, including
     * when bicCode is null.
     */
    val localBank: LocalBankBic? get() = LocalBankBic(bicCode)
}
