package it.hype.core.model.vo.creditboost.instantcredit

import com.google.gson.annotations.SerializedName

/**
 * A credit boost request: the amount, over how many months, and the movement it refers to, if any.
 */
data class InstantCreditRequest(
    @SerializedName("amount") val amount: String,
    @SerializedName("months") val months: Int,
    @SerializedName("movementId") val movementId: Long? = null
)
