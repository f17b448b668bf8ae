/*
 * Holds an encrypted PAN with its key, length and kcv as Gson reads them; two fields also accept
 * an alternate JSON name.
 */
package it.hype.core.model.vo.nuovostartcard

import com.google.gson.annotations.SerializedName

data class EncryptedPan (
    @SerializedName(value = "encryptKey", alternate = ["zpkcrypt"])
    val encryptKey: String? = null,
    @SerializedName(value = "encryptPan", alternate = ["panEnc"])
    val encryptPan: String? = null,
    @SerializedName("panLength")
    val panLength: String? = null,
    @SerializedName("kcv")
    val kcv: String? = null,

)
