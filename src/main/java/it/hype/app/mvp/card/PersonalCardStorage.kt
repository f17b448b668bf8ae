package it.hype.app.mvp.card

import it.hype.core.model.vo.card.Card

/**
 * The customer's cards as last loaded (getCard), kept for the session: a card updated by a request
 * replaces its entry; cleared on logout or a forced reload.
 */
object PersonalCardStorage {
    var cardList: MutableList<Card>? = null
}
