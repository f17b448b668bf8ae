/*
 * Wraps a single BigDecimal amount, read from and written to the JSON key amount.
 */
package it.hype.core.model.vo.incassa

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ValidateAmountSisal(
    @SerializedName("amount") val amount: BigDecimal
)
