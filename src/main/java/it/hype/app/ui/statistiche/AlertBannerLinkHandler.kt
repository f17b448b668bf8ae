/*
 * Opens a clicked alert banner's destination by passing its link, landing and return URLs, action
 * and idCms to the view's remoteLinkManager.
 */
package it.hype.app.ui.statistiche

import android.view.View
import it.hype.app.mvp.model.remoteconfig.remoteLinkManager
import it.hype.core.model.vo.dashboard.AlertBannerInfo

/**
 * Handles how to parse the link inside a clicked banner.
 */
internal object AlertBannerLinkHandler : (AlertBannerInfo, View) -> Unit {
    /**
     * Declared as an object because it holds no state, so one instance serves every banner.
     */
    override fun invoke(alertBannerInfo: AlertBannerInfo, view: View) {
        view.remoteLinkManager(
            alertBannerInfo.link,
            alertBannerInfo.landingUrl,
            alertBannerInfo.returnUrl,
            alertBannerInfo.action,
            alertBannerInfo.idCms
        )
    }
}
