/*
 * Carries a number, its text form and a foreground color; a missing JSON key leaves null.
 */
package it.hype.core.model.vo.statistics

import com.google.gson.annotations.SerializedName

data class Max(
    @SerializedName("value")
    val value: Double?,
    @SerializedName("valueString")
    val valueString: String?,
    @SerializedName("foregroundColor")
    val foregroundColor: String?
)
