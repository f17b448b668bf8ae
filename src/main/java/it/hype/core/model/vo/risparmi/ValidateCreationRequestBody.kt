/*
 * Gson body holding one rounding flag, declared non-null with no default.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class ValidateCreationRequestBody(
    @SerializedName("rounding") val rounding: Boolean
)
