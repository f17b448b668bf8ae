/*
 * Builds navigation directions for the QAR web view screen. Three factories delegate to the main
 * graph's directions, while backToDashboard builds an argument-free action for
 * R.id.back_to_dashboard. The private constructor leaves the companion's functions as the only
 * entry points.
 */
package it.hype.app.mvp.qar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class QarWebViewFragmentDirections private constructor() {
  public companion object {
    /**
     * Every parameter has a default, so callers pass only the values they need; all seven are
     * forwarded in the same order.
     */
    public fun toUpgradeFragment(
      url: String = "https://stg.app.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://app.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      componentParam1: String? = "null",
      componentParam2: String? = "null",
      extraArgs: UpgradeAccountExtraArgs? = null
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, componentParam1, componentParam2, extraArgs)

    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * ActionOnlyNavDirections carries only the action id, so no arguments reach the destination.
     */
    public fun backToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.back_to_dashboard)
  }
}
