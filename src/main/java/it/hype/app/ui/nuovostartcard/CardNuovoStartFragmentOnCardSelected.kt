/*
 * Callback that passes a selected card and its index straight to the fragment's onCardSelected
 * handler.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.core.model.vo.nuovostartcard.CardToInflate

internal class CardNuovoStartFragmentOnCardSelected(
    private val fragment: CardNuovoStartFragment
): (CardToInflate, Int) -> Unit {

    override fun invoke(card: CardToInflate, index: Int) {
        fragment.onCardSelected(card, index)
    }
}
