package it.hype.core.model.vo.creditboost.instantcredit

import com.google.gson.annotations.SerializedName

/**
 * The answer to a credit boost request: status "1" when it is granted.
 */
data class RequestFinResponse(
    @SerializedName("status") val status: String?
)
