/*
 * Carries the CVV and card id sent to activate a card.
 */
package it.hype.core.model.vo.nuovostartcard

data class CardNuovoStartActivateRequestBean (
    val cvv : String,
    val cardId: Int
)
