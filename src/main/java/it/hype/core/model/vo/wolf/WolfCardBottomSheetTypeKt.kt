/*
 * Maps a card's status to the bottom-sheet variant to display, and when payment is pending checks
 * the whole card list for a free-card flag.
 */
package it.hype.core.model.vo.wolf

import it.hype.core.model.vo.nuovostartcard.CardNuovoStart
import it.hype.core.model.vo.nuovostartcard.CardStatus
import it.hype.core.model.vo.nuovostartcard.CardToInflate
import it.hype.core.model.vo.nuovostartcard.isWolfCard

@Throws(BottomSheetTypeNotMappedException::class)
fun getWolfCardBottomSheetType(cards: List<CardToInflate>, wolfCard: CardNuovoStart): WolfCardBottomSheetType {
    // Rejects any card for which isWolfCard() is false before its status is examined.
    if (wolfCard.isWolfCard().not()) throw IllegalArgumentException("Expected wolf card")

    return when (wolfCard.cardStatus) {
        CardStatus.WAITING_PAYMENT -> {
            // Only an explicit true counts, and one matching card anywhere in the list is enough.
            val couldRequireFreeCard = cards.any { it.card.couldRequireFreeCard == true }
            if (couldRequireFreeCard) WolfCardBottomSheetType.USER_NOT_PAID_FREE_CARD
            else WolfCardBottomSheetType.USER_NOT_PAID
        }

        CardStatus.PHYSICAL_REQUESTED, CardStatus.PAID_WAITING_PHYSICAL_CHANGE,
        CardStatus.PAID_PHYSICAL_CHANGED -> WolfCardBottomSheetType.USER_PHYSICAL_REQUESTED

        else -> {
            // Any status other than WAITING_PAYMENT or the three physical statuses has no bottom
            // sheet.
            throw BottomSheetTypeNotMappedException()
        }
    }
}
