/*
 * Gson-mapped pair of nullable integers, deposit and duration, either of which may be absent.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class Rule(
    @SerializedName("deposit")
    val deposit: Int?,

    @SerializedName("duration")
    val duration: Int?
)
