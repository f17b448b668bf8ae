/*
 * Payment payload for a quote whose fields Gson maps to JSON keys of the same names, with full and
 * discounted amounts.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class PayBean(
    @SerializedName("quoteId")
    val quoteId: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("amountDiscounted")
    val amountDiscounted: Double,
    @SerializedName("saveId")
    val saveId: String,
    @SerializedName("productId")
    val productId: String
)
