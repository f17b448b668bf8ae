package it.hype.core.model.vo.risparmi

import com.google.gson.annotations.SerializedName

/**
 * @property description description of the keyword
 * @property id identifier of the keyword
 */
data class Keyword(
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null
)
