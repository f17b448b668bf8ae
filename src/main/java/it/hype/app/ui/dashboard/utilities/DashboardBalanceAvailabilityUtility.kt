/*
 * Switches the balance availability section between its shimmer placeholder while loading and its
 * card once loading ends.
 */
package it.hype.app.ui.dashboard.utilities

import it.hype.app.components.show
import it.hype.app.databinding.DashboardBalanceAvailabilitySectionBinding
import it.hype.app.util.setVisible

fun DashboardBalanceAvailabilitySectionBinding.showDashboardBalanceAvailabilityShimmer(isLoading: Boolean) {
    shimmerView.show(isLoading)
    dashboardBalanceAvailabilityCard.setVisible(!isLoading)
}
