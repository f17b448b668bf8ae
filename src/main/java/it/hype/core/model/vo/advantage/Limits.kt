/*
 * Holds the advantage list, which Gson maps from the JSON key "advantages".
 */
package it.hype.core.model.vo.advantage

import com.google.gson.annotations.SerializedName

data class Limits(
    @SerializedName("advantages") val advantages: List<Advantage>
)
