/*
 * Holds a description and a list of Href links mapped by Gson, each null when its key is absent.
 */
package it.hype.core.model.vo.card

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.Href

data class Body(
    @SerializedName("description")
    val description: String?,
    @SerializedName("hrefs")
    val hrefs: List<Href>?
)
