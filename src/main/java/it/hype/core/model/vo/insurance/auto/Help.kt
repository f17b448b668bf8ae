/*
 * A code and its description, read from the same-named keys.
 */
package it.hype.core.model.vo.insurance.auto

import com.google.gson.annotations.SerializedName

data class Help(
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String
)
