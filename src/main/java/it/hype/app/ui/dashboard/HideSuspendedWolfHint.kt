/*
 * Callback that asks the dashboard's view model to hide the suspended Wolf hint.
 */
package it.hype.app.ui.dashboard

internal class HideSuspendedWolfHint(private val fragment: DashboardFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.dashboardViewModel.hideWolfSuspendedHint()
    }
}
