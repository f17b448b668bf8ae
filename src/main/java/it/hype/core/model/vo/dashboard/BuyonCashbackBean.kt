/*
 * Gson-mapped response holding a status code, an optional message and fields string, and a
 * cashback amount that has no default.
 */
package it.hype.core.model.vo.dashboard

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.buyon.transaction.CashBackAmount

data class BuyonCashbackBean(

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("fields")
    val fields: String? = null,

    @SerializedName("cashback")
    val cashback: CashBackAmount
)
