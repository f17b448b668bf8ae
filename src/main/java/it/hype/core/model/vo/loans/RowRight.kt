/*
 * Gson-mapped right-hand row entry with an identifier and title, plus a derived identifier type.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.movement.IdentifierType

data class RowRight(
    @SerializedName(value = "identifier")
    val identifier: String?,
    @SerializedName(value = "title")
    val title: String?
) {
    /**
     * This has no backing field, so Gson neither reads nor writes it. Each access calls
     * IdentifierType again with the current identifier.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)
}
