/*
 * Holds a Gson-mapped financing record of amount, id, month count and type, each left null when
 * absent.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class CBFinBean(
    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("months")
    val months: Long? = null,

    @SerializedName("type")
    val type: String? = null
)
