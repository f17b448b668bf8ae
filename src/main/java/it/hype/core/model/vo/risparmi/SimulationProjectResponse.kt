/*
 * Gson-parsed title and message; each stays null when its key is missing.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class SimulationProjectResponse(
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null
)
