/*
 * Builds the navigation actions available from the P2P result screen. The back action uses a local
 * action id. The other actions forward to the main graph's shared directions, so their
 * destinations and argument defaults live in one place.
 */
package it.hype.app.ui.p2p

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class ResultP2PDirections private constructor() {
  companion object {
    /**
     * Only the action id is carried, so navigating with it passes an empty argument bundle.
     */
    public fun back(): NavDirections = ActionOnlyNavDirections(R.id.back)

    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * Forwarding keeps this action identical to the global one, including any future argument
     * changes.
     */
    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    /**
     * @param args to pass arguments to fragment
     */
    public fun toUpgradeFragment(
      url: String = "https://www.stg.upgrade.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://upgrade.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, title, subtitle, args)
  }
}
