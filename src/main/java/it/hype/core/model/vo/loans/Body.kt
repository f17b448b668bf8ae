/*
 * Gson-mapped body block of a loan screen, with text, links, an image and its height, and Left
 * items, classified by its identifier string.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.Href
import it.hype.core.model.vo.Left
import it.hype.core.model.vo.movement.IdentifierType

data class Body(

    @SerializedName(value = "identifier") val identifier: String?,
    @SerializedName(value = "description") val description: String?,
    @SerializedName(value = "left") val left: List<Left>,
    @SerializedName(value = "hrefs") val hrefs: List<Href>?,
    @SerializedName(value = "imageURL") val imageURL: String?,
    @SerializedName(value = "height") val height: Int?,
    @SerializedName(value = "title") val title: String?

) {

    /**
     * This getter has no backing field, so each read builds a new IdentifierType, and the
     * data-class equals and copy ignore it.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)

}
