/*
 * Binds badge card data and swaps the card list with a shimmer placeholder while loading.
 */
package it.hype.app.ui.dashboard.utilities

import it.hype.app.components.dls.CardInfo
import it.hype.app.databinding.DashboardCardsSectionBinding
import it.hype.app.util.setVisible

fun DashboardCardsSectionBinding.setCardsContent(cards: List<CardInfo>) {
    listCardBadge.listCardInfo = cards
}

fun DashboardCardsSectionBinding.showRemoteCardsLoader(loading: Boolean) {
    shimmerView.showShimmer(loading)
    // The list and the shimmer are shown in turn, never together.
    listCardBadge.setVisible(!loading)
}
