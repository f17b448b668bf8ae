package it.hype.core.model.vo.insurance.auto

/**
 * One line of the owner's data in the quote recap: a label and its value.
 */
data class UserData(
    val title: String,
    val value: String
)
