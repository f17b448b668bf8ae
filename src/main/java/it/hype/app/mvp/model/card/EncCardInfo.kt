/*
 * Gson wrapper whose single nullable field nests the issuer-initiated digitization data object.
 */
package it.hype.app.mvp.model.card

import com.google.gson.annotations.SerializedName

data class EncCardInfo(
    @SerializedName("issuerInitiatedDigitizationData")
    val issuerInitiatedDigitizationData: IssuerInitiatedDigitizationData?
)
