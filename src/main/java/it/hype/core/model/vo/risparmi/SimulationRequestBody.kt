/*
 * Gson body with deposit, periodicity and provisionEnd; all three are nullable and default to
 * null.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class SimulationRequestBody(
    @SerializedName("deposit") val deposit: Double? = null,
    @SerializedName("periodicity") val periodicity: String? = null,
    @SerializedName("provisionEnd") val provisionEnd: String? = null
)
