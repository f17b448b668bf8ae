/*
 * Builds navigation requests for the main graph: a companion factory returns NavDirections objects
 * that a NavController can follow. The recharge and back-to-login actions carry no arguments and
 * use ActionOnlyNavDirections. The upgrade action wraps its values in a private data class whose
 * arguments getter packs them into a new Bundle each time it is read, under keys the destination
 * must read back.
 */
package it.hype.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import java.io.Serializable

/**
 * The private constructor means no instance is made; callers use only the companion functions.
 */
class MainNavigationGraphDirections private constructor() {
    /**
     * Being a data class, two requests with equal arguments compare equal.
     */
    private data class ToUpgradeFragment(
        val url: String = "https://www.stg.bank.example/auth-inject",
        val landingUrl: String = "upgrade-premium",
        val returnUrl: String = "https://bank.example/signup/thanks",
        val webViewMode: WebViewMode = WebViewMode.UPGRADE,
        val authUrl: String? = "null",
        val authToken: String? = "null",
        val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
    ) : NavDirections {
        override val actionId: Int = R.id.to_upgrade_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("landingUrl", this.landingUrl)
                result.putString("returnUrl", this.returnUrl)
                // Parcelable is tried before Serializable; if WebViewMode were neither, the
                // webViewMode key would be left out of the Bundle.
                if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                    result.putParcelable("webViewMode", this.webViewMode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
                    result.putSerializable("webViewMode", this.webViewMode as Serializable)
                }
                // The authUrl and authToken defaults are the text "null", not a null reference, so
                // the Bundle holds that text unless a caller passes null.
                result.putString("authUrl", this.authUrl)
                result.putString("authToken", this.authToken)
                // The nullable cast lets the default null extra args be stored as a null entry
                // under the key.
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
        /**
         * The defaults repeat those of the data class, so callers name only the arguments they
         * change.
         */
        fun toUpgradeFragment(
            url: String = "https://www.stg.bank.example/auth-inject", landingUrl: String =
                    "upgrade-premium", returnUrl: String = "https://bank.example/signup/thanks", webViewMode: WebViewMode =
                    WebViewMode.UPGRADE, authUrl: String? = "null", authToken: String? = "null",
            upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
        ):
                NavDirections = ToUpgradeFragment(url, landingUrl, returnUrl, webViewMode,
                authUrl, authToken, upgradeAccountExtraArgs)

        fun toRechargeCard(): NavDirections =
                ActionOnlyNavDirections(R.id.to_recharge_card)

        fun backToLogin(): NavDirections =
                ActionOnlyNavDirections(R.id.back_to_login)
    }
}
