/*
 * Callback that asks the dashboard's view model to hide the inactive Wolf hint.
 */
package it.hype.app.ui.dashboard

internal class HideInactiveWolfHint(private val fragment: DashboardFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.dashboardViewModel.hideWolfInactiveHint()
    }
}
