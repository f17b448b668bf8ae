/*
 * Suspend callable object that returns the view model's pretty balance when invoked.
 */
package it.hype.app.ui.dashboard

private class BalanceDeferred(val viewModel: DashboardViewModel) {

    suspend operator fun invoke() = viewModel.getPrettyBalance()
}
