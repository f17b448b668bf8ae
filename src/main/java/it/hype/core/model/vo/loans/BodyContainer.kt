/*
 * Gson-mapped container that holds a list of BodyDetail entries and is tagged by its identifier.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.IdentifierType

data class BodyContainer(

    @SerializedName(value = "identifier") val identifier: String?,
    @SerializedName(value = "list") val list: List<BodyDetail>?

) {

    /**
     * Recomputed from identifier on each read.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)

}
