/*
 * Builds the navigation requests that leave the upgrade advantages screen. The companion factories
 * are the only entry point: toUpgradeFragment wraps its arguments in ToUpgradeFragment, whose
 * Bundle is read by the navigation component when the request is run, while the other two
 * factories return the graph-wide actions unchanged.
 */
package it.hype.app.ui.nuovostartcard.upgrade_advantages

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode
import java.io.Serializable

/**
 * The private constructor means callers only ever use the companion functions.
 */
class UpgradeAdvantagesFragmentDirections private constructor() {
  private data class ToUpgradeFragment(
    val url: String = "https://www.stg.app.example/auth-inject",
    val landingUrl: String = "upgrade-premium",
    val returnUrl: String = "https://app.example/signup/thanks",
    val webViewMode: WebViewMode = WebViewMode.UPGRADE,
    val authUrl: String? = "null",
    val authToken: String? = "null",
    val upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
  ) : NavDirections {
    /**
     * Pairs these arguments with the to_upgradeFragment action, so the receiving screen must read
     * the same Bundle keys written below.
     */
    override val actionId: Int = R.id.to_upgradeFragment

    /**
     * Builds a new Bundle on every read, so the values always reflect this immutable instance.
     */
    override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("landingUrl", this.landingUrl)
        result.putString("returnUrl", this.returnUrl)
        // Checks at runtime which interface the type implements; if it implements neither, no
        // "webViewMode" entry is written.
        if (Parcelable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putParcelable("webViewMode", this.webViewMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewMode::class.java)) {
          result.putSerializable("webViewMode", this.webViewMode as Serializable)
        }
        // The defaults are the four-letter text "null", so the receiver gets that string rather
        // than a missing value.
        result.putString("authUrl", this.authUrl)
        result.putString("authToken", this.authToken)
        // A null upgradeAccountExtraArgs is still stored under its key, as a null entry.
        if (Parcelable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
          result.putParcelable("upgrade_account_extra_args",
              this.upgradeAccountExtraArgs)
        } else if (Serializable::class.java.isAssignableFrom(UpgradeAccountExtraArgs::class.java)) {
          result.putSerializable("upgrade_account_extra_args",
              this.upgradeAccountExtraArgs as Serializable?)
        }
        return result
      }
  }

  companion object {
    public fun toUpgradeFragment(
      url: String = "https://www.stg.app.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://app.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      authUrl: String? = "null",
      authToken: String? = "null",
      upgradeAccountExtraArgs: UpgradeAccountExtraArgs? = null
    ): NavDirections = ToUpgradeFragment(url, landingUrl, returnUrl, webViewMode, authUrl, authToken,
        upgradeAccountExtraArgs)

    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()
  }
}
