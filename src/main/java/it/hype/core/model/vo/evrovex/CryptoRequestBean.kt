/*
 * Request body for crypto account operations, carrying a proof with its id and expiry, plus the
 * user's identity, level, IBAN and contact details.
 */
package it.hype.core.model.vo.evrovex

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the surname property under the JSON key "lastName".
 */
data class CryptoRequestBean(
    @SerializedName("proof")
    val proof: String,
    @SerializedName("proofId")
    val proofId: String,
    @SerializedName("proofExpiration")
    val proofExpiration: Long,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("userLevel")
    val userLevel: String,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("type")
    val type: String,

    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("lastName")
    val surname: String
)
