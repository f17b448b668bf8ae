/*
 * Bundles chart data, cards, price text and wallet information for the dashboard.
 */
package it.hype.app.mvp.evrovex

import it.hype.app.components.dls.CardInfo

data class EvrovexDashboardBundle(
    val chart: ChartPointsAndVariance,
    val cards: List<CardInfo>,
    val price: String,
    val walletInfo: WalletInfo
)
