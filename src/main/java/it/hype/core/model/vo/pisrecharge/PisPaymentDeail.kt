/*
 * Gson-mapped payment detail: an optional title, null by default, and a list of BEDElement
 * entries.
 */
package it.hype.core.model.vo.pisrecharge

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.bed.BEDElement

data class PisPaymentDeail(
    @SerializedName("title") val title: String? = null,
    @SerializedName("elements") val elements: List<BEDElement>?
)
