/*
 * Builds the navigation actions the card activation screen can take. Three of them hand off to
 * MainNavigationGraphDirections. Only toCardResultFragment builds a local action, which packs its
 * three values into a Bundle under "isOk", "title" and "body". The private constructor leaves the
 * companion functions as the only entry point.
 */
package it.hype.app.ui.card.activatecard

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class ActivateCardFragmentDirections private constructor() {
  private data class ToCardResultFragment(
    val isOk: Boolean,
    val title: String,
    val body: String
  ) : NavDirections {
    /**
     * Names the navigation graph action that leads to the result screen.
     */
    override val actionId: Int = R.id.to_cardResultFragment

    /**
     * The getter builds a new Bundle on every read.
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
     * Every default is passed unchanged to the shared graph action, so callers override only the
     * values they need.
     */
    public fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      cancelUrl: String? = "null",
      errorUrl: String? = "null",
      args: UpgradeAccountExtraArgs? = null
    ): NavDirections {
      return MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
          webViewMode, cancelUrl, errorUrl, args)
    }

    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    public fun toCardResultFragment(
      isOk: Boolean,
      title: String,
      body: String
    ): NavDirections = ToCardResultFragment(isOk, title, body)

    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()
  }
}
