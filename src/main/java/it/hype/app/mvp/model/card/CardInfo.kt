/*
 * Gson-mapped encrypted card payload holding a key fingerprint, an encrypted key and encrypted
 * data, all nullable strings.
 */
package it.hype.app.mvp.model.card

import com.google.gson.annotations.SerializedName

data class CardInfo (
    @SerializedName("publicKeyFingerprint")
    val publicKeyFingerprint: String? = "",

    @SerializedName("encryptedKey")
    val encryptedKey: String? = "",

    @SerializedName("encryptedData")
    val encryptedData: String? = ""
)
