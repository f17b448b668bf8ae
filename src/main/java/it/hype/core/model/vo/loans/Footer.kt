/*
 * Gson-mapped loan footer that holds an image URL and its height, and is typed through its
 * identifier.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.IdentifierType

data class Footer(

    @SerializedName(value = "identifier") val identifier: String?,
    @SerializedName(value = "imageURL") val imageURL: String?,
    @SerializedName(value = "height") val height: Int?

) {

    /**
     * Built anew from identifier on each read.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)

}
