/*
 * Shows the bank detail card only when detailShow is set and the screen is not in its empty state.
 */
package it.hype.app.ui.statistiche

import it.hype.app.util.setVisible

internal class DetailCardVisibilityAction(
    private val statistiche: DashboardStatitiche
) : () -> Unit {
    override fun invoke() {
        // Otherwise visibility is left unchanged, never hidden here.
        if (statistiche.detailShow && !statistiche.emptystate) {
            setVisible(statistiche.binding.detailBankCard, statistiche.detailShow)
        }
    }
}
