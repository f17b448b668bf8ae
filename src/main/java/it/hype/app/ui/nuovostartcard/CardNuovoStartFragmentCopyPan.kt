/*
 * Copies the PAN to the clipboard under the label "PAN" only while the fragment shows card data
 * and the card is flippable; with no activity, nothing happens.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.app.util.copyToClipboard
import it.hype.core.model.vo.nuovostartcard.CardToInflate

internal class CardNuovoStartFragmentCopyPan(
    private val fragment: CardNuovoStartFragment,
    private val card: CardToInflate,
    private val pan: String
): () -> Unit {

    override fun invoke() {
        if (fragment.isCardDataVisible && card.flippable) {
            fragment.activity?.copyToClipboard(pan, "PAN")
        }
    }
}
