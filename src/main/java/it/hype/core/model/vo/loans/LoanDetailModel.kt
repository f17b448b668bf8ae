/*
 * Wraps an optional disclaimer page and an optional loan detail parsed from one JSON object.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.DisclaimerPage

data class LoanDetailModel(
    @SerializedName("disclaimer")
    val disclaimer: DisclaimerPage?,
    @SerializedName("detail")
    val detail: LoanDetail?
)
