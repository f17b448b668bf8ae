/*
 * Builds the navigation actions that leave the PIS Wt screen: one to the accounts list with no
 * arguments, and one to the upgrade screen carrying URLs, a web view mode and auth values.
 * Instances come only from the companion's factory methods, because the outer constructor is
 * private. The upgrade action packs its fields into a Bundle under fixed keys whenever its
 * arguments are read.
 */
package it.hype.app.ui.pisrecharge.wt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import java.io.Serializable

class PisWtFragmentDirections private constructor() {
    /**
     * Holds the upgrade screen's arguments, with defaults identical to the factory's.
     */
    private data class ToUpgradeFragment(
        val url: String = "https://www.stg.bank.example/auth-inject",
        val landingUrl: String = "upgrade-premium",
        val returnUrl: String = "https://bank.example/signup/thanks",
        val webViewMode: WebViewMode = WebViewMode.UPGRADE,
        val authUrl: String? = "null",
        val authToken: String? = "null",
        val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null,
    ) : NavDirections {
        override val actionId: Int = R.id.to_upgradeFragment

        /**
         * Rebuilt on every read, so each access returns a new Bundle, and its keys must match the
         * ones the destination reads.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("landingUrl", this.landingUrl)
            result.putString("returnUrl", this.returnUrl)
            // Picks Parcelable before Serializable by the declared class, not the value, and
            // writes no webViewMode entry if the class is neither.
            if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                result.putParcelable("webViewMode", this.webViewMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                result.putSerializable("webViewMode", this.webViewMode as Serializable)
            }
            // The defaults are the text "null", not a null value, so the destination gets that
            // string unless the caller passes another.
            result.putString("authUrl", this.authUrl)
            result.putString("authToken", this.authToken)
            // A null upgradeAccountExtraArgs is still stored, as a null entry under this key.
            if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
                result.putParcelable("upgrade_account_extra_args",
                        this.upgradeAccountExtraArgs as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
                result.putSerializable("upgrade_account_extra_args",
                        this.upgradeAccountExtraArgs as Serializable?)
            }
            return result
        }
    }

    companion object {
        fun toAccountsList(): NavDirections =
                ActionOnlyNavDirections(R.id.to_accountsList)

        fun toUpgradeFragment(
            url: String = "https://www.stg.bank.example/auth-inject",
            landingUrl: String = "upgrade-premium",
            returnUrl: String = "https://bank.example/signup/thanks",
            webViewMode: WebViewMode = WebViewMode.UPGRADE,
            authUrl: String? = "null",
            authToken: String? = "null",
            upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null,
        ): NavDirections = ToUpgradeFragment(url, landingUrl, returnUrl, webViewMode, authUrl,
                authToken, upgradeAccountExtraArgs)
    }
}
