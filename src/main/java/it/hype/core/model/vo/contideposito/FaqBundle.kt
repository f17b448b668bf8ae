/*
 * Groups FAQs with a total read from JSON.
 */
package it.hype.core.model.vo.contideposito

import com.google.gson.annotations.SerializedName

/**
 * The total is not computed from the list size.
 */
data class FaqBundle(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("faqs") val faqs: List<Faq> = emptyList()
)
