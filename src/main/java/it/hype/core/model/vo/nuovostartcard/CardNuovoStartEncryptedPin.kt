/*
 * Holds an encrypted PIN with its encryption key, length and kcv as strings. Every field is
 * nullable and defaults to null.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class CardNuovoStartEncryptedPin (
    @SerializedName("encryptKey") val encryptKey: String? = null ,
    @SerializedName("encryptPin") val encryptPin: String? = null ,
    @SerializedName("pinLength") val pinLength: String? = null ,
    @SerializedName("kcv") val kcv: String? = null
)
