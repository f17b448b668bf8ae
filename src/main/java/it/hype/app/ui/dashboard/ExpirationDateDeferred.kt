/*
 * Suspend callable that delegates to the view model's expiration date lookup.
 */
package it.hype.app.ui.dashboard

private class ExpirationDateDeferred(val viewModel: DashboardViewModel) {

    suspend operator fun invoke() = viewModel.getExpirationDate()
}
