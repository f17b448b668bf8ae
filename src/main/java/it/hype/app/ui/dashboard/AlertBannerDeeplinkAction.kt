/*
 * Hands deep-link navigation back to the hosting MainActivity, and does nothing when detached or
 * hosted elsewhere.
 */
package it.hype.app.ui.dashboard

import it.hype.app.ui.main.MainActivity

class AlertBannerDeeplinkAction(
    private val fragment: DashboardFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.context?.let { context -> if (context is MainActivity) context.selectDeepLinkAction() }
    }
}
