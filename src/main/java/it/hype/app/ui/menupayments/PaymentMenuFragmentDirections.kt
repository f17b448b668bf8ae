/*
 * Builds the navigation requests for the payment menu screen: each companion function returns a
 * NavDirections that a caller hands to the navigation controller. Most actions carry no arguments
 * and wrap an action id in ActionOnlyNavDirections. backToLogin, toRechargeCard and
 * toUpgradeFragment pass through to the shared graph-level directions. The card action uses a
 * private data class that packs its flag into a Bundle. The private constructor leaves the
 * companion functions as the only way in.
 */
package it.hype.app.ui.menupayments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class PaymentMenuFragmentDirections private constructor() {
    companion object {
        /**
         * Because refreshCardInfo defaults to false, a call with no argument still sends the flag,
         * set to false.
         */
        fun actionPaymentMenuFragmentToCardFragment(
            refreshCardInfo: Boolean = false
        ): NavDirections = ActionPaymentMenuFragmentToCardFragment(refreshCardInfo)

        fun actionPaymentMenuFragmentToP2pNavigation():
                NavDirections = ActionOnlyNavDirections(R.id.action_paymentMenuFragment_to_p2p_navigation)

        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun toBollettini(): NavDirections = ActionOnlyNavDirections(R.id.to_bollettini)

        fun toBonificoNavigation(): NavDirections = ActionOnlyNavDirections(R.id.to_bonifico_navigation)

        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        /**
         * Every parameter goes, in this same order, to the graph-level builder, and the defaults
         * apply only to the ones the caller leaves out.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.app.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://app.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            title: String? = "null",
            subtitle: String? = "null",
            args: UpgradeAccountExtraArgs? = null,
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
                webViewMode, title, subtitle, args)
    }

    /**
     * As a data class, two instances with the same flag are equal.
     */
    private data class ActionPaymentMenuFragmentToCardFragment(
            val refreshCardInfo: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_paymentMenuFragment_to_cardFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads the flag under this exact key.
                result.putBoolean("refreshCardInfo", this.refreshCardInfo)
                return result
            }
    }
}
