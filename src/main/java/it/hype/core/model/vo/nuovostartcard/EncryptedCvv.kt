/*
 * Holds an encrypted CVV and its key material as read from JSON.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class EncryptedCvv(
    @SerializedName(value = "encryptKey", alternate = ["zpkcrypt"])
    val encryptKey: String? = null,

    @SerializedName(value = "encryptCvv", alternate = ["cvvEnc"])
    val encryptCvv: String? = null,

    @SerializedName("cvvLength") val cvvLength: String? = null,

    @SerializedName("kcv") val kcv: String? = null,
)
