/*
 * A header deserialized by Gson, each field bound to the JSON key of the same name; title and left
 * are nullable.
 */
package it.hype.core.model.vo.mmh

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.Left

data class Header(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("left")
    val left: List<Left>?
)
