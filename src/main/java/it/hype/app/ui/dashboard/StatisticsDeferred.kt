/*
 * Suspend callable that delegates to the view model's total statistics lookup.
 */
package it.hype.app.ui.dashboard

private class StatisticsDeferred(val viewModel: DashboardViewModel) {

    suspend operator fun invoke() = viewModel.getTotalStats()
}
