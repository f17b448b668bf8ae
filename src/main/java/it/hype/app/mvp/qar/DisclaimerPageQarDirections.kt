/*
 * Builds navigation directions for this page: the QAR web view action by its own id, and the
 * login, card recharge and upgrade destinations taken from the main navigation graph's directions.
 * The private constructor leaves only the companion functions in use.
 */
package it.hype.app.mvp.qar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class DisclaimerPageQarDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections =
            MainNavigationGraphDirections.backToLogin()

        fun toQarWebViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_qarWebViewFragment)

        fun toRechargeCard(): NavDirections =
            MainNavigationGraphDirections.toRechargeCard()

        /**
         * Every parameter has a default, so a call with no arguments passes these fixed URLs, the
         * UPGRADE mode and the string "null" for both extras.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.bank.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://bank.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            firstExtra: String? = "null",
            secondExtra: String? = "null",
            arg: UpgradeAccountExtraArgs? = null
        ): NavDirections =
            MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl, webViewMode, firstExtra,
                secondExtra, arg)
    }
}
