/*
 * Exposes the navigation actions available from the card info screen, each delegating to the
 * matching action in MainNavigationGraphDirections. The private constructor makes the companion
 * functions the only entry points.
 */
package it.hype.app.ui.card.infodisclaimer

import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

@Suppress("UNUSED")
class CardInfoContentFragmentDirections private constructor() {
  companion object {
    /**
     * Every parameter has a default and is passed through in the same order, so callers override
     * only the fields they need.
     */
    fun toUpgradeFragment(
        url: String = "https://www.stg.bank.example/auth-inject",
        landingUrl: String = "upgrade-premium",
        returnUrl: String = "https://bank.example/signup/thanks",
        webViewMode: WebViewMode = WebViewMode.UPGRADE,
        toolbarTitle: String? = "null",
        toolbarSubtitle: String? = "null",
        mExtraArgs: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl,
        returnUrl, webViewMode, toolbarTitle, toolbarSubtitle, mExtraArgs)

    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()
  }
}
