/*
 * Gson maps the loan requirements from JSON: a title and nullable header, body and footer lists.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

/**
 * The footer list uses the parent vo package's Footer, not the loans package one.
 */
data class LoanRequirementModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("header")
    val header: List<Header>?,
    @SerializedName("body")
    val body: List<Body>?,
    @SerializedName("footer")
    val footer: List<it.hype.core.model.vo.Footer>?
)
