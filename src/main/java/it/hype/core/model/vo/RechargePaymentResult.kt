/*
 * Holds recharge payment identifiers and a URL under annotated JSON keys.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class RechargePaymentResult(
    @SerializedName("paymentId") val paymentId: String?,
    @SerializedName("paymentToken") val paymentToken: String?,
    @SerializedName("rechargeId") val rechargeId: String?,
    @SerializedName("url") val url: String?
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var newCard:Boolean = false
}
