/*
 * Holds one error code and its description, both nullable, parsed by Gson.
 */
package it.hype.core.model.vo.errormanagement

import com.google.gson.annotations.SerializedName

data class ErrorCouple(
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?
)
