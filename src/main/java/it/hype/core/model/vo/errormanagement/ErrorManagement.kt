/*
 * Pairs an error type with a nullable list of code and description entries.
 */
package it.hype.core.model.vo.errormanagement

import com.google.gson.annotations.SerializedName

data class ErrorManagement(
    @SerializedName("type") val type: String?,
    @SerializedName("data") val data: List<ErrorCouple>?
)
