/*
 * Gson-mapped credit boost status response. Every field is nullable and defaults to null, so any
 * key missing from the JSON is left null.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

data class CBStatusBean(
    @SerializedName("doc")
    val doc: Any? = null,
    @SerializedName("everGreen")
    val everGreen: EverGreen? = null,
    @SerializedName("instantCreditAvailability")
    val instantCreditAvailability: String? = null,
    @SerializedName("loans")
    val loans: List<Loan>? = null,
    @SerializedName("loans_limit")
    val loansLimit: Long? = null,
    @SerializedName("total")
    val total: Long? = null,
    @SerializedName("url")
    val url: String? = null
)
