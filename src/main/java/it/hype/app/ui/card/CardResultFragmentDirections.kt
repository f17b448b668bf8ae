/*
 * Creates navigation actions for the card result screen: one local action back home carrying a
 * refresh flag, and others forwarded to the main graph's shared actions. Only the companion's
 * factory functions produce them, since the constructor is private.
 */
package it.hype.app.ui.card

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class CardResultFragmentDirections private constructor() {
  private data class BackToHome(
    public val refreshCardInfo: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.back_to_home

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The key must match the home destination's argument name; backToHome(true) gives a Bundle
        // holding refreshCardInfo=true.
        result.putBoolean("refreshCardInfo", this.refreshCardInfo)
        return result
      }
  }

  public companion object {
    public fun backToHome(refreshCardInfo: Boolean = false): NavDirections =
        BackToHome(refreshCardInfo)

    /**
     * Reuses the main graph's global action rather than defining a new one here.
     */
    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    /**
     * Forwards every argument unchanged and in the same order.
     */
    public fun toUpgradeFragment(
      url: String = "https://www.stg.app.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://app.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      token: String? = "null",
      userAgent: String? = "null",
      extraArgs: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(
      url,
      landingUrl,
      returnUrl,
      webViewMode,
      token,
      userAgent,
      extraArgs
    )
  }
}
