/*
 * Gson-mapped container whose card, footer, header and IBAN parts, matched by JSON key, are each
 * nullable.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("card") val card: Card?,
    @SerializedName("footer") val footer: String?,
    @SerializedName("header") val header: Header?,
    @SerializedName("iban") val iban: Iban?
)
