/*
 * Gson-mapped detail entry of a loan body: header, body, footer and title text, actual and maximum
 * values, and RowRight rows.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.IdentifierType

data class BodyDetail(

    @SerializedName(value = "identifier") val identifier: String?,
    @SerializedName(value = "actualValue") val actualValue: Int?,
    @SerializedName(value = "maxValue") val maxValue: Int?,
    @SerializedName(value = "header") val header: String?,
    @SerializedName(value = "body") val body: String?,
    @SerializedName(value = "footer") val footer: String?,
    @SerializedName(value = "title") val title: String?,
    @SerializedName(value = "list") val list: List<RowRight>?

) {

    /**
     * Derived from identifier on each read; it is not a constructor property, so equals ignores
     * it.
     */
    val type: IdentifierType
        get() = IdentifierType(identifier)

}
