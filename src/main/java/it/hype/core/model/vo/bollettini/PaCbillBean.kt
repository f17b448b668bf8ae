/*
 * Same four fields as PaCbillBody, with Gson key names and without data-class equals or copy.
 */
package it.hype.core.model.vo.bollettini

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class PaCbillBean(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("bankAccount")
    val bankAccount: String,
    @SerializedName("amount")
    val amount: BigDecimal?,
    @SerializedName("date")
    val date: String
)
