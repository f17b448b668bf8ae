/*
 * Holds the navigation actions used from AverageBalanceFragment, each passing its arguments
 * unchanged to the same-named action in MainNavigationGraphDirections.
 */
package it.hype.app.ui.profile.giacenzamedia

import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

/**
 * The private constructor means no instance is made from outside, so callers use only the
 * companion's functions.
 */
public class AverageBalanceFragmentDirections private constructor() {
  public companion object {
    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    /**
     * Every argument has a default; tag and tagReturn default to the text "null", not to a null
     * value, unlike args.
     */
    public fun toUpgradeFragment(
      url: String = "https://www.stg.app.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://app.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      tag: String? = "null",
      tagReturn: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, tag, tagReturn, args)
  }
}
