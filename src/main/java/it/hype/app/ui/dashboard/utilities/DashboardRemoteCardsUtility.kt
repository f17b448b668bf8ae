/*
 * Switches the remote cards section between its loading shimmer and the card badge list.
 */
package it.hype.app.ui.dashboard.utilities

import it.hype.app.components.show
import it.hype.app.databinding.DashboardCardsSectionBinding
import it.hype.app.util.setVisible

internal fun DashboardCardsSectionBinding.showDashboardRemoteCardsShimmer(showShimmer: Boolean) {
    shimmerView.show(showShimmer)
    listCardBadge.setVisible(!showShimmer)
}
