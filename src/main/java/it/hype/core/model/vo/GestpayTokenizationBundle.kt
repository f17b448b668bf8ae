/*
 * Gson-mapped tokenization data: a card plus request token, shop login and withAuth strings, each
 * nullable and unvalidated.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class GestpayTokenizationBundle(
    @SerializedName("creditCard")
    val creditCard: CreditCard?,
    @SerializedName("requestToken")
    val requestToken: String?,
    @SerializedName("shopLogin")
    val shopLogin: String?,
    @SerializedName("withAuth")
    val withAuth: String?
)
