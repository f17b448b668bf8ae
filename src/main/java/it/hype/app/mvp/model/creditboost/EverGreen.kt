/*
 * Holds a credit line summary that Gson fills from JSON: available, used and total amounts, next
 * and unpaid instalment figures, a state string, and counts of total and paid instalments.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so any key missing from the JSON leaves that amount or state null
 * and leaves either instalment count at 0.
 */
data class EverGreen(@SerializedName("avail") val avail:BigDecimal? = null,
                     @SerializedName("next_instalment") val nextInstalment: BigDecimal? = null,
                     @SerializedName("state") val state: String? = null,
                     @SerializedName("total") val total: BigDecimal? = null,
                     @SerializedName("unpaid_amount") val unpaidAmount: BigDecimal? = null,
                     @SerializedName("unpaid_instalment_counter") val unpaidInstalmentCounter: BigDecimal? = null,
                     @SerializedName("used") val used: BigDecimal? = null,
                     @SerializedName("total_instalment_number") val totalInstalmentNumber: Int = 0,
                     @SerializedName("paid_instalment_number") val paidInstalmentNumber: Int = 0)
