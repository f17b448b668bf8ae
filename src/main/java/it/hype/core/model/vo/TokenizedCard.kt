/*
 * Gson maps a JSON tokenized card into alias, token, expiry month and year as strings, a preferred
 * flag and a recharge id.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class TokenizedCard constructor(
    @SerializedName("cardAlias")
    val cardAlias: String?,
    @SerializedName("cardToken")
    val cardToken: String?,
    @SerializedName("expMonth")
    val expMonth: String?,
    @SerializedName("expYear")
    val expYear: String?,
    @SerializedName("preferred")
    val preferred: Boolean?,
    @SerializedName("rechargeId")
    val rechargeId: String?
)
