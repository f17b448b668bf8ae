/*
 * Holds a Gson-mapped status payload: a status string, walkthrough slides and a disclaimer page,
 * plus optional instalment, evergreen and loan data.
 */
package it.hype.core.model.vo.creditboost

import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide

/**
 * status, walkthrough and disclaimerPage have no default and must be passed; the other three
 * default to null.
 */
data class CBStatusBeanV2(

    @SerializedName("status")
    val status: String?,

    @SerializedName("walkthrough")
    val walkthrough: List<WalkThroughSlide>?,

    @SerializedName("disclaimerPage")
    val disclaimerPage: DisclaimerPage?,

    @SerializedName("installment")
    val installment: Installment? = null,

    @SerializedName("everGreen")
    val everGreen: EverGreen? = null,

    @SerializedName("loans")
    val loans: List<Loan>? = null
)
