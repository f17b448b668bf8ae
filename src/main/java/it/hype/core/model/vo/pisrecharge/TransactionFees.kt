/*
 * Fee value and currency mapped by Gson; both are nullable and default to null.
 */
package it.hype.core.model.vo.pisrecharge

import com.google.gson.annotations.SerializedName

data class TransactionFees(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("value") val value: Double? = null
)
