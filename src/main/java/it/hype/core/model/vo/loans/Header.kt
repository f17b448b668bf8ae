/*
 * Gson-mapped loan header with a title and a font name, typed through its identifier.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.IdentifierType

data class Header(

    @SerializedName(value = "identifier") val identifier: String?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "font") val font: String?

) {

    /**
     * A new IdentifierType is built from identifier on each read.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)

}
