/*
 * Gson-mapped IBAN section that combines title, subtitle and action text with an optional
 * disclaimer page and an optional Info block.
 */
package it.hype.core.model.vo.cashback

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage

data class Iban(
    @SerializedName("action") val action: String?,
    @SerializedName("disclaimer") val disclaimer: DisclaimerPage?,
    @SerializedName("info") val info: Info?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?
)
