/*
 * Gson-mapped loan status payload holding a disclaimer page, a status string and walkthrough
 * slides, all nullable.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide

@Deprecated("in version 2")
data class LoanStatusModelOld(

    @SerializedName("disclaimerPage")
    val disclaimerPage: DisclaimerPage?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("walkthrough")
    val walkthrough: List<WalkThroughSlide>?
)
