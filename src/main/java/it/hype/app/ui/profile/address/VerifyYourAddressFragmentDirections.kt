/*
 * Lists the navigation targets reachable from the address-verification screen as NavDirections
 * factories. Three of them pass straight through to the main graph's shared actions, and one
 * builds a local action to the result destination. The private constructor leaves the companion
 * object as the only entry point.
 */
package it.hype.app.ui.profile.address

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

@StabilityInferred(parameters = 0)
class VerifyYourAddressFragmentDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * Every parameter has a default, so callers pass only the values they need to change. All
         * seven values are forwarded unchanged, in the same order, to the main graph's factory.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.app.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://app.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            title: String? = "null",
            subtitle: String? = "null",
            extraArgs: UpgradeAccountExtraArgs? = null
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(
            url,
            landingUrl,
            returnUrl,
            webViewMode,
            title,
            subtitle,
            extraArgs
        )

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle, so the
         * result destination gets no arguments through this call.
         */
        fun toResult(): NavDirections =
            ActionOnlyNavDirections(R.id.to_result)
    }
}
