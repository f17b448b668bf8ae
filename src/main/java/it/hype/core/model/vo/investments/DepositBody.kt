/*
 * Request body for a deposit into a contract; Gson writes each field under its annotated key, with
 * amount as a BigDecimal.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Defaults for recurrency, shopTransactionID and boxId mean a caller must pass only contractId and
 * amount.
 */
data class DepositBody(
    @SerializedName(value = "contractId") val contractId: String,
    @SerializedName(value = "amount") val amount: BigDecimal,
    @SerializedName(value = "recurrency") val recurrency: String = "1",
    @SerializedName(value = "shopTransactionID") val shopTransactionID: String? = null,
    @SerializedName(value = "boxId") val boxId: String = "",
)
