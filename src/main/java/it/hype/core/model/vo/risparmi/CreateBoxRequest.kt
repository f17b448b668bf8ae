/*
 * Holds a title, a deposit, a typology, a periodicity and a rounding flag as one immutable request
 * value.
 */
package it.hype.core.model.vo.risparmi

data class CreateBoxRequest(
    val title: String,
    val deposit: Float,
    val typology: String,
    val periodicity: String,
    val rounding: Boolean
)
