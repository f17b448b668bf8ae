/*
 * Gives the card-paused info screen its navigation actions, each one delegating to the matching
 * action in MainNavigationGraphDirections. The private constructor leaves only the companion
 * functions usable.
 */
package it.hype.app.ui.card

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

@StabilityInferred(parameters = 0)
class CardPausedInfoFragmentDirections private constructor() {
  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    /**
     * Title and subtitle default to the four-letter text "null", not to a null value, so a caller
     * that wants no title must pass null explicitly; every argument is forwarded unchanged.
     */
    fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl,
        returnUrl, webViewMode, title, subtitle, args)
  }
}
