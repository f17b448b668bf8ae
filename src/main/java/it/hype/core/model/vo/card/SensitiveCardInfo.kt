/*
 * Pairs a card's pan and cvv as plain, non-null strings.
 */
package it.hype.core.model.vo.card

data class SensitiveCardInfo(
	val pan: String,
	val cvv: String
)
