/*
 * Gson-mapped footer holding a portability title and body plus a text and link text; any field may
 * be null.
 */
package it.hype.core.model.vo.utilityBills

import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("portabilityBody")
    val portabilityBody: String?,
    @SerializedName("portabilityTitle")
    val portabilityTitle: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("textLink")
    val textLink: String?
)
