/*
 * Gson model holding a description, an icon identifier and a QR code, all non-null strings.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName

data class SlipTransactionSisal(
    @SerializedName("description") val description: String,
    @SerializedName("iconId") val iconId: String,
    @SerializedName("qrCode") val qrCode: String

)
