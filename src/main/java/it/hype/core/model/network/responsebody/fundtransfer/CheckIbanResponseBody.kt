/*
 * Carries the bank details returned by an IBAN check, with each field bound by Gson to the JSON
 * key named in its SerializedName annotation. getLocalBank is the only behaviour, and it derives a
 * LocalBankBic from the returned bicCode.
 */
package it.hype.core.model.network.responsebody.fundtransfer

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.bonifico.LocalBankBic

data class CheckIbanResponseBody (
    @SerializedName("accountHolder") val accountHolder: String,
    @SerializedName("address") val address: String,
    @SerializedName("addressee") val addressee: String,
    @SerializedName("bankDenomination") val bankDenomination: String,
    @SerializedName("bicCode") val bicCode: String,
    @SerializedName("bicPlusKey") val bicPlusKey: String,
    @SerializedName("circuits") val circuits: String,
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("firstDenomination") val firstDenomination: String,
    @SerializedName("mainFlag") val mainFlag: String,
    @SerializedName("nationalId") val nationalId: String,
    @SerializedName("subtype") val subtype: String
) {
    /**
     * Passes only bicCode to LocalBankBic's invoke operator, and no other field is consulted; the
     * nullable return type means a code can yield no LocalBankBic.
     */
    fun getLocalBank(): LocalBankBic? {
        return LocalBankBic.invoke(bicCode)
    }
}
