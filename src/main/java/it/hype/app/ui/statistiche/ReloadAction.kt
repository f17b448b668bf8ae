/*
 * Deferred action that asks the dashboard fragment to reload its data.
 */
package it.hype.app.ui.statistiche

internal class ReloadAction(
    private val statistiche: DashboardStatitiche,
) : () -> Unit {
    override fun invoke() {
        statistiche.reloadData()
    }
}
