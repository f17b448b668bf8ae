/*
 * Removes a closed alert banner from its adapter and redraws the page indicator from the banners
 * that remain.
 */
package it.hype.app.ui.statistiche

import it.hype.app.ui.dashboard.adapters.DashboardAlertBannerAdapter
import it.hype.app.ui.dashboard.utilities.setUpAlertBannersIndicator
import it.hype.core.model.vo.dashboard.AlertBannerInfo

/**
 * Handles how the viewpager bullets are updated when a banner is closed.
 */
internal class AlertBannerClosedHandler(
    private val statistiche: DashboardStatitiche
) : (DashboardAlertBannerAdapter, AlertBannerInfo) -> Unit {
    override fun invoke(adapter: DashboardAlertBannerAdapter, closedBanner: AlertBannerInfo) {
        // removeBanner returns the remaining banners, which drive the indicator.
        val banners = adapter.removeBanner(closedBanner)
        // When binding is null the banner is still removed, but the indicator is not redrawn.
        statistiche.binding?.alertBannersBlock?.let { alertBannersBlock ->
            alertBannersBlock.setUpAlertBannersIndicator(banners)
        }
    }
}
