/*
 * Offers navigation actions from the upgrade screen, each one delegating directly to the matching
 * action on MainNavigationGraphDirections.
 */
package it.hype.app.dialogs.upgradeaccount

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections

@StabilityInferred(parameters = 0)
class UpgradeFragmentDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * The defaults repeat those of UpgradeFragmentArgs, so calling this with no arguments
         * yields the same values as an args object built with none; all values are passed on in
         * constructor order.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.app.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://app.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            authUrl: String? = "null",
            authToken: String? = "null",
            upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null,
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(
            url, landingUrl, returnUrl, webViewMode, authUrl, authToken, upgradeAccountExtraArgs)
    }
}
