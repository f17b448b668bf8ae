/*
 * Gson maps the loan simulator screen from JSON: amount and month sliders, a loan calculator
 * block, a title, footer elements and a Right element.
 */
package it.hype.core.model.vo.loans

import com.google.gson.annotations.SerializedName

import it.hype.core.model.vo.movement.Element
import it.hype.core.model.vo.movement.Right

/**
 * The right field is the only one declared non-nullable; the rest are nullable.
 */
data class LoanSimulatorData(
    @SerializedName("amount_slider")
    val amountSlider: AmountSlider?,
    @SerializedName("footer")
    val footer: List<Element>?,
    @SerializedName("loan_calculator")
    val loanCalculator: LoanCalculator?,
    @SerializedName("month_slider")
    val monthSlider: MonthSlider?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("right")
    val right: Right
)
