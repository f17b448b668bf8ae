/*
 * Gson-mapped loan status response that bundles an optional disclaimer page, a status, walkthrough
 * slides and a PSD2 flag.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide

/**
 * Every field is nullable, so a key missing from the JSON just leaves that field null.
 */
data class LoanStatusModel(
    @SerializedName(value = "disclaimerPage")
    val disclaimerPage: DisclaimerPage?,
    @SerializedName(value = "status")
    val status: LoanStatusType?,
    @SerializedName(value = "walkthrough")
    val walkthrough: List<WalkThroughSlide>?,
    @SerializedName(value = "needPSD2")
    val needPSD2: Boolean?
)
