/*
 * Opens the banner's link in a browser, but only while the fragment is attached to an Activity
 * context; otherwise the call is ignored.
 */
package it.hype.app.ui.dashboard

import android.app.Activity
import it.hype.app.util.browser
import it.hype.core.model.vo.dashboard.AlertBannerInfo

class AlertBannerLinkAction(
    private val fragment: DashboardFragment,
    private val info: AlertBannerInfo,
) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { context -> if (context is Activity) context.browser(info.link) }
    }
}
