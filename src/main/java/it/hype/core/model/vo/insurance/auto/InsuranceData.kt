package it.hype.core.model.vo.insurance.auto

/**
 * One line of the quote recap: a label and its value.
 */
data class InsuranceData(
    val title: String,
    val value: String
)
