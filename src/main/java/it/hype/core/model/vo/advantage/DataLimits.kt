/*
 * Wrapper whose Gson mapping reads the JSON key "data" into a Limits value.
 */
package it.hype.core.model.vo.advantage

import com.google.gson.annotations.SerializedName

data class DataLimits(
    @SerializedName("data") val data: Limits
)
