/*
 * Holds a Gson-mapped financing record with a decimal amount, an id, a month count stored as Long,
 * and a type string, each nullable.
 */
package it.hype.app.mvp.model.creditboost

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class CBFinBean(
    @SerializedName("amount")
    val amount: BigDecimal?= null,
    @SerializedName("id")
    val id: String?= null,
    @SerializedName("months")
    val months: Long?= null,
    @SerializedName("type")
    val type: String?= null
)
