/*
 * Gson-mapped pair of a nullable encrypted CardInfo payload and a nullable tokenization
 * authentication value string.
 */
package it.hype.app.mvp.model.card

import com.google.gson.annotations.SerializedName

data class IssuerInitiatedDigitizationData(
    @SerializedName("cardInfo")
    val cardInfo: CardInfo?,

    @SerializedName("tokenizationAuthenticationValue")
    val tokenizationAuthenticationValue: String? = ""
)
