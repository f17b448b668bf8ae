package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

/**
 * A payment card saved in the wallet, used to top up the account.
 */
data class WalletCard(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("maskedPan") val maskedPan: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("expMonth") val expMonth: String? = null,
    @SerializedName("expYear") val expYear: String? = null,
    @SerializedName("preferred") val preferred: Boolean? = null,
    @SerializedName("circuit") val circuit: String? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("isExpired") val isExpired: Boolean = false
)
