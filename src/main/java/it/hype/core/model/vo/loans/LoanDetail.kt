/*
 * Gson maps a loan detail from JSON: a title, a Right element, and lists of body containers and
 * footers.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.Right

/**
 * Any of these may be null when its JSON key is absent.
 */
data class LoanDetail(
    @SerializedName("title")
    val title: String?,
    @SerializedName("right")
    val right: Right?,
    @SerializedName("body")
    val body: List<BodyContainer>?,
    @SerializedName("footer")
    val footer: List<Footer>?
)
