/*
 * Gson-mapped error whose code and description may both be null.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") val code: String?,
    @SerializedName("description") val description: String?,
)
