/*
 * Gson-mapped reply to a recharge start: commission, shop login, payment id and token, transaction
 * id and an auth flag, each nullable.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class InitRechargeResponse(
    @SerializedName("commission")
    val commission: Double?,
    @SerializedName("shopLogin")
    val shopLogin: String?,
    @SerializedName("shopPaymentId")
    val shopPaymentId: Long?,
    @SerializedName("shopPaymentToken")
    val shopPaymentToken: String?,
    @SerializedName("shopTransactionId")
    val shopTransactionId: Int?,
    @SerializedName("withAuth")
    val withAuth: Boolean?,
)
