/*
 * Gson body pairing an amount with a type string, defaulting to the DEPOSIT action's toString().
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ValidateAmountViaCash(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("type")
    val type: String = IncassaTypeAction.DEPOSIT.toString()
)
