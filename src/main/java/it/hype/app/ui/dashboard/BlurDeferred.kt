/*
 * Suspend callable returning true when the repository reports that data is not visible.
 */
package it.hype.app.ui.dashboard

private class BlurDeferred(val viewModel: DashboardViewModel) {

    suspend operator fun invoke() = viewModel.dashboardRepository.isDataVisible().not()
}
