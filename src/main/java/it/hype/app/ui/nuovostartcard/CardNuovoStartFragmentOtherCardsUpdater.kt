/*
 * Hands the list of other-card entries to the fragment's updateOtherCardsData.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.core.model.vo.info.InfoCms

internal class CardNuovoStartFragmentOtherCardsUpdater(
    private val fragment: CardNuovoStartFragment
): (List<InfoCms>) -> Unit {

    override fun invoke(cards: List<InfoCms>) {
        fragment.updateOtherCardsData(cards)
    }
}
