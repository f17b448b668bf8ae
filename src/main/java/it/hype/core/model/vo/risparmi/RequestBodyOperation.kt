/*
 * Request body for an operation whose only field is a required amount.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class RequestBodyOperation(
    @SerializedName("amount") val amount: Double,
)
