/*
 * Caches one DashboardAdapter and rebinds it to each new dashboard and click handler, alongside a
 * strong-login popup flag.
 */
package it.hype.app.mvp.dashboard

import android.view.View

class DashboardSession {

    var adapter: DashboardAdapter? = null

    var isStrongLoginPopupLoaded = false

    fun getDashboardAdapter(
        dashboard: Dashboard,
        onClick: (View) -> Unit,
        refresh: Boolean = false
    ): DashboardAdapter {
        // A new adapter is made only when none exists or refresh is true.
        if (adapter == null || refresh) {
            adapter = DashboardAdapter()
        }
        adapter?.dashboard = dashboard
        adapter?.onClick = onClick
        return adapter!!
    }


    fun resetDashboardAdapter() {
        adapter = null
    }
}
