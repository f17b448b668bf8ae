/*
 * Exposes the navigation actions available from the request-card screen as NavDirections
 * factories. The card result action is local and packs its three values into a Bundle, while the
 * other three actions delegate to the main graph's global directions. The private constructor
 * means callers use only the companion functions.
 */
package it.hype.app.ui.card.requestcard

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class RequestCardFragmentDirections private constructor() {
    private data class ToCardResultFragment(
        val isOk: Boolean,
        val title: String,
        val body: String
    ) : NavDirections {
        override val actionId: Int = R.id.to_cardResultFragment

        /**
         * A new Bundle is built on each read. The keys isOk, title and body must match the
         * argument names the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isOk", this.isOk)
                result.putString("title", this.title)
                result.putString("body", this.body)
                return result
            }
    }

    companion object {
        /**
         * Every parameter is passed through unchanged, so a call with no arguments navigates in
         * UPGRADE web view mode with no extra args.
         */
        public fun toUpgradeFragment(
            url: String = "https://www.stg.app.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://app.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            title: String? = "null",
            body: String? = "null",
            args: UpgradeAccountExtraArgs? = null
        ): NavDirections =
            MainNavigationGraphDirections.toUpgradeFragment(
            url,landingUrl,returnUrl,webViewMode,title,body, args)

        public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        /**
         * All three values are required. Because ToCardResultFragment is a data class, two calls
         * with equal values produce equal directions.
         */
        public fun toCardResultFragment(
            isOk: Boolean,
            title: String,
            body: String
        ): NavDirections = ToCardResultFragment(isOk, title, body)

        public fun toRechargeCard(): NavDirections =
                MainNavigationGraphDirections.toRechargeCard()
    }
}
