/*
 * Lists the navigation actions available from the money request acceptance dialog, each returned
 * as NavDirections for a NavController to navigate. toMoneyRequestFragment builds its own action
 * from R.id.to_moneyRequestFragment. The other three forward to MainNavigationGraphDirections, so
 * their destinations are defined there. The private constructor leaves the companion functions as
 * the only way to use the class.
 */
package it.hype.app.ui.dashboard.money_request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class MoneyRequestAcceptanceDialogDirections private constructor() {
    companion object {
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toMoneyRequestFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_moneyRequestFragment)

        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * Each parameter is passed on in the same order, so any parameter a caller leaves out
         * takes the default shown here.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.bank.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://bank.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            title: String? = "null",
            subtitle: String? = "null",
            extraArgs: UpgradeAccountExtraArgs? = null
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
            webViewMode, title, subtitle, extraArgs)
    }
}
