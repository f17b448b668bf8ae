/*
 * Description text, which the view bean sets to empty when the source has none.
 */
package it.hype.core.model.vo

data class InfoDescription(
    val descrizione: String
)
