/*
 * Holds the credit boost status response that Gson maps from JSON by the serialized names. It
 * carries the raw status string, walkthrough slides, a disclaimer page and optional installment,
 * evergreen and loan details.
 */
package it.hype.app.mvp.model.creditboost.v2

import com.google.gson.annotations.SerializedName

import it.hype.app.mvp.model.creditboost.EverGreen
import it.hype.app.mvp.model.creditboost.Loan
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.WalkThroughSlide

/**
 * Any key missing from the JSON leaves its property null, so callers must null-check every field.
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
    val loans: List<Loan>? = null,
)
