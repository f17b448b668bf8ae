/*
 * Pairs nullable deposit and duration values mapped from JSON keys.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class CurrentSelection(
    @SerializedName("deposit")
    val deposit: Int?,
    @SerializedName("duration")
    val duration: Int?
)
