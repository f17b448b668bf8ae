/*
 * Suspend callable returning the repository's credit boost badge, reached through the view model.
 */
package it.hype.app.ui.dashboard

private class CreditBoostDeferred(val viewModel: DashboardViewModel) {

    suspend operator fun invoke() = viewModel.dashboardRepository.getCreditBoostBadge()
}
