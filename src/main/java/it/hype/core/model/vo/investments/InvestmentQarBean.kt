/*
 * Gson target pairing a nullable question list with a nullable footer logo string.
 */
package it.hype.core.model.vo.investments

import com.google.gson.annotations.SerializedName

data class InvestmentQarBean(
    @SerializedName("questions")
    val questions: List<Question>?,
    @SerializedName("logoFooter")
    val logoFooter: String?
)
