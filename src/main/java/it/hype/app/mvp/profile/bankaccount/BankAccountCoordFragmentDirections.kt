/*
 * Exposes the bank-account screen's navigation actions as NavDirections, each forwarding its
 * arguments unchanged to the matching MainNavigationGraphDirections action. The private
 * constructor leaves the companion functions as the only entry point.
 */
package it.hype.app.mvp.profile.bankaccount

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

@StabilityInferred(parameters = 0)
class BankAccountCoordFragmentDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * Every parameter has a default, so toUpgradeFragment() with no arguments opens the
         * upgrade web view in UPGRADE mode, and callers override only the values that differ.
         */
        fun toUpgradeFragment(
            url: String =
                    "https://www.stg.mobilebank.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://mobilebank.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            title: String? = "null",
            subtitle: String? = "null",
            args: UpgradeAccountExtraArgs? = null
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl, webViewMode, title, subtitle, args)
    }
}
