/*
 * Builds the navigation actions that leave the card-activation screen. Three factory functions
 * pass their arguments unchanged to the graph-wide MainNavigationGraphDirections. Only
 * toCardResultFragment creates a local action. The private constructor leaves the companion as the
 * only way in.
 */
package it.hype.app.ui.nuovostartcard.activatecard

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

@StabilityInferred(parameters = 0)
public class ActivateCardNuovoStartFragmentDirections private constructor() {
  /**
   * Pairs the to_cardResultFragment action id with isOk, title and body. The destination has to
   * read them back under these exact key names.
   */
  private data class ToCardResultFragment(
    public val isOk: Boolean,
    public val title: String,
    public val body: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_cardResultFragment

    /**
     * A fresh Bundle is built on every access, so changes to a returned bundle do not carry over
     * to later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOk", this.isOk)
        result.putString("title", this.title)
        result.putString("body", this.body)
        return result
      }
  }

  public companion object {
    /**
     * Every parameter has a default, so calling it with no arguments forwards each default shown
     * here.
     */
    public fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      utmContent: String? = "null",
      utmCampaign: String? = "null",
      upgradeAccountArgs: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, utmContent, utmCampaign, upgradeAccountArgs)

    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    /**
     * The local action is a data class, so two calls with the same isOk, title and body produce
     * equal directions.
     */
    public fun toCardResultFragment(
      isOk: Boolean,
      title: String,
      body: String,
    ): NavDirections = ToCardResultFragment(isOk, title, body)

    public fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()
  }
}
