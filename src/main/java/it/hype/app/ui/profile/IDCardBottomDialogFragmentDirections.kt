/*
 * Gives this dialog its navigation actions by forwarding each one unchanged to the shared
 * graph-level directions. Callers get the same routes as everywhere else in the graph. The private
 * constructor leaves the companion functions as the only entry points.
 */
package it.hype.app.ui.profile

import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class IDCardBottomDialogFragmentDirections private constructor() {
  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    /**
     * The defaults are applied here and then passed on explicitly, so the graph-level defaults
     * never take effect for calls made through this function.
     */
    fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, title, subtitle, args)
  }
}
