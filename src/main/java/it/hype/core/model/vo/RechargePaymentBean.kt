/*
 * Carries a card recharge payment, with each property mapped by Gson to the JSON key named in its
 * SerializedName annotation. Every field is nullable, and cardAlias, cardId, preferred and cardBin
 * default to null, so Kotlin callers may omit them while the rest must be passed explicitly.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class RechargePaymentBean(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("cardAlias") val cardAlias: String? = null,
    @SerializedName("cardId") val cardId: String? = null,
    @SerializedName("cardToken") val cardToken: String?,
    @SerializedName("commission") val commission: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("expMonth") val expMonth: String?,
    @SerializedName("expYear") val expYear: String?,
    @SerializedName("preferred") val preferred: Boolean? = null,
    @SerializedName("shopLogin") val shopLogin: String?,
    @SerializedName("shopPaymentId") val shopPaymentId: String?,
    @SerializedName("shopPaymentToken") val shopPaymentToken: String?,
    @SerializedName("shopTransactionId") val shopTransactionId: String?,
    @SerializedName("cardBin") val cardBin: String? = null
)
