/*
 * Supplies the navigation actions available from the card result screen through a companion
 * object, since the private constructor blocks instances. Three actions pass straight through to
 * the shared main-graph actions, while the return-home action is built here as a small data class
 * that pairs the back_to_home action id with a Bundle carrying its one flag.
 */
package it.hype.app.ui.nuovostartcard

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class CardResultNuovoStartFragmentDirections private constructor() {
  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      notes: String? = "null",
      upgradeAccountExtraParams: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, title, notes, upgradeAccountExtraParams)

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    fun backToHome(refreshCardInfo: Boolean = false): NavDirections =
        BackToHome(refreshCardInfo)
  }

  private data class BackToHome(
    public val refreshCardInfo: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.back_to_home

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, holding only the refreshCardInfo flag.
        val result = Bundle()
        result.putBoolean("refreshCardInfo", this.refreshCardInfo)
        return result
      }
  }
}
