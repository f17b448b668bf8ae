/*
 * Builds NavDirections objects that the menu screen hands to the Navigation component to move to
 * other destinations. The companion object is the only entry point: some factories create actions
 * with no arguments, some delegate to MainNavigationGraphDirections, and one creates the private
 * data class below. That data class packs the upgrade screen's parameters into a Bundle under
 * fixed keys, which the receiving screen must read back under the same names.
 */
package it.hype.app.ui.menu.implementations

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * functions.
 */
class MenuFragmentDirections private constructor() {
    /**
     * Being a data class gives value equality, so two directions built with the same arguments
     * compare equal. Being private means only actionMenuFragmentToUpgradeFragment can create it.
     */
    private data class ActionMenuFragmentToUpgradeFragment(

        val url: String = "https://www.stg.fintech.example/auth-inject",

        val landingUrl: String = "upgrade-premium",

        val returnUrl: String = "https://fintech.example/signup/thanks",

        val webViewMode: WebViewMode = WebViewMode.UPGRADE,

        val authUrl: String? = "null",

        val authToken: String? = "null",

        val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null,
    ) : NavDirections {
        override
        val actionId: Int = R.id.action_menuFragment_to_upgradeFragment

        override
        /**
         * The getter builds a new Bundle on every read, so changing the returned Bundle does not
         * affect later reads.
         */
        val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("landingUrl", this.landingUrl)
                result.putString("returnUrl", this.returnUrl)
                // The key is chosen by checking which interface WebViewMode's class implements,
                // Parcelable first and then Serializable. If it implements neither, "webViewMode"
                // is left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                    result.putParcelable("webViewMode", this.webViewMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(
                        WebViewMode::class.java
                    )
                ) {
                    result.putSerializable("webViewMode", this.webViewMode as Serializable)
                }

                // The default for authUrl and authToken is the four-character text "null", not a
                // Kotlin null, so the receiver gets a non-null string unless the caller passes
                // null.
                result.putString("authUrl", this.authUrl)
                result.putString("authToken", this.authToken)
                if (Parcelable::class.java.isAssignableFrom(
                        UpgradeAccountExtraArgs::class.java
                    )
                ) {
                    // A null upgradeAccountExtraArgs is still stored under the key, as a null
                    // value. The snake_case key differs in style from the other keys, and the
                    // receiver must use this exact spelling.
                    result.putParcelable(
                        "upgrade_account_extra_args",
                        this.upgradeAccountExtraArgs as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        UpgradeAccountExtraArgs::class.java
                    )
                ) {
                    result.putSerializable(
                        "upgrade_account_extra_args",
                        this.upgradeAccountExtraArgs as Serializable?
                    )
                }

                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries an action id with an empty argument Bundle.
         */
        fun toCashbackNavigation(): NavDirections =
            ActionOnlyNavDirections(R.id.to_cashback_navigation)

        fun toMgmNavigation(): NavDirections = ActionOnlyNavDirections(R.id.to_mgm_navigation)

        /**
         * These delegate to graph-wide actions, so the same directions can be reached from any
         * screen in the main graph.
         */
        fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

        fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

        fun actionMenuFragmentToUpgradeFragment(
            url: String = "https://www.stg.fintech.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://fintech.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            authUrl: String? = "null",
            authToken: String? = "null",
            upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
        ): NavDirections = ActionMenuFragmentToUpgradeFragment(
                url,
                landingUrl,
                returnUrl,
                webViewMode,
                authUrl,
                authToken,
                upgradeAccountExtraArgs
            )

        /**
         * This takes the same arguments as actionMenuFragmentToUpgradeFragment but uses the
         * graph-wide action from MainNavigationGraphDirections instead of the menu-local action
         * id.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.fintech.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://fintech.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            authUrl: String? = "null",
            authToken: String? = "null",
            upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
        ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(
                url = url,
                landingUrl = landingUrl,
                returnUrl = returnUrl,
                webViewMode = webViewMode,
                authUrl = authUrl,
                authToken = authToken,
                upgradeAccountExtraArgs = upgradeAccountExtraArgs
            )
    }
}
