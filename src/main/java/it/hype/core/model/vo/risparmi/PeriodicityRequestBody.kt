/*
 * Request body carrying a single optional provisionEnd string, serialized by Gson.
 */
package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

data class PeriodicityRequestBody(
    @SerializedName("provisionEnd") val provisionEnd: String? = null
)
