/*
 * Builds NavDirections for routes that leave the main screen; the private constructor leaves the
 * companion functions as the only entry point. The dashboard and login-navigation actions are
 * created here from resource ids with no arguments. The other routes delegate to
 * MainNavigationGraphDirections and pass every parameter through unchanged.
 */
package it.hype.app.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

/**
 * The MainFragmentDirections class.
 */
class MainFragmentDirections private constructor() {

    /**
     * Each parameter of toUpgradeFragment has a default, so a bare toUpgradeFragment() call builds
     * the upgrade route with WebViewMode.UPGRADE and null extra args.
     */
    companion object {

        /**
         * @return NavDirections
         */
        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        /**
         * @return NavDirections
         */
        fun toDashboard(): NavDirections = ActionOnlyNavDirections(R.id.to_dashboard)

        /**
         * @return NavDirections
         */
        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * @return NavDirections
         */
        fun actionMainFragmentToLoginNavigation(): NavDirections = ActionOnlyNavDirections(
            R.id.action_mainFragment_to_login_navigation
        )

        /**
         * @return NavDirections
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.bank.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://bank.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            title: String? = "null",
            subtitle: String? = "null",
            args: UpgradeAccountExtraArgs? = null,
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl, webViewMode, title, subtitle, args)
    }
}
