/*
 * Pairs a list of cards to inflate with one set of sensitive card data.
 */
package it.hype.core.model.vo.card

data class AllCardInfo(val cards: List<CardToInflate>, val sensitiveData: SensitiveCardInfo)
