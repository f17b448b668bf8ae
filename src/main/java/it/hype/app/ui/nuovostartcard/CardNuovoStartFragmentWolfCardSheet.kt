/*
 * Callback that passes the supplied data to the fragment's showWolfCardBottomSheet.
 */
package it.hype.app.ui.nuovostartcard

import it.hype.app.ui.wolf.card.WolfCardBottomSheetData

internal class CardNuovoStartFragmentWolfCardSheet(
    private val fragment: CardNuovoStartFragment
): (WolfCardBottomSheetData) -> Unit {

    override fun invoke(data: WolfCardBottomSheetData) {
        fragment.showWolfCardBottomSheet(data)
    }
}
