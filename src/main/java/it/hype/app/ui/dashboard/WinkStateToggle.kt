/*
 * Callback that asks the dashboard view model to change its wink state on each invocation.
 */
package it.hype.app.ui.dashboard

private class WinkStateToggle(private val fragment: DashboardFragment) : () -> Unit {
    override fun invoke() {
        fragment.dashboardViewModel.changeWinkState()
    }
}
