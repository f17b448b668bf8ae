package it.hype.app.ui.dashboard

import it.hype.app.ui.dashboard.adapters.DashboardAlertBannerAdapter
import it.hype.app.ui.dashboard.utilities.setUpAlertBannersIndicator
import it.hype.core.model.vo.dashboard.AlertBannerInfo

// call back to get remove the alert banner when the user press the close button
class AlertBannerClosedHandler(
    private val fragment: DashboardFragment,
) : (DashboardAlertBannerAdapter, AlertBannerInfo) -> Unit {
    /**
     * Removes the banner first, so the indicator is rebuilt from the returned banner. Skipped when
     * the binding is null.
     */
    override fun invoke(adapter: DashboardAlertBannerAdapter, closedBanner: AlertBannerInfo) {
        val removedBanner = adapter.removeBanner(closedBanner)
        fragment.binding?.alertBannersBlock?.setUpAlertBannersIndicator(removedBanner)
    }
}
