/*
 * Holds a color, identifier and value read from JSON; type derives an IdentifierType from
 * identifier afresh on each read.
 */
package it.hype.core.model.vo

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.movement.IdentifierType

data class Right(
    @SerializedName("foregroundColor")
    val foregroundColor: String?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("value")
    val value: String?) {

    /**
     * Identifier type.
     *
     * @return the type
     */
    val type: IdentifierType
        get() = IdentifierType.invoke(identifier)

}
