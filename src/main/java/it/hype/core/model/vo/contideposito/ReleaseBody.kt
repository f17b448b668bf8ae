/*
 * Gson-mapped body holding one amount, serialized under the key amount.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

data class ReleaseBody(
    @SerializedName("amount") val amount: Double
)
