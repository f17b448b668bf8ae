/*
 * Builds the navigation actions that leave the statistics screen. The only screen-specific one
 * carries a single titlePage string to the movement-from-stats screen. Upgrade, recharge and
 * back-to-login forward to the shared graph directions.
 */
package it.hype.app.mvp.statistics.statisticsmain

import android.os.Bundle
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

class StatisticsFragmentDirections private constructor() {
  private data class ToMovementFromStatsFragment(
    public val titlePage: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_movementFromStatsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen reads this key, so renaming it on only one side loses the title.
        result.putString("titlePage", this.titlePage)
        return result
      }
  }

  public companion object {
    public fun toMovementFromStatsFragment(titlePage: String): NavDirections =
        ToMovementFromStatsFragment(titlePage)

    /**
     * Each value is passed on explicitly, so these defaults override those of the shared graph
     * directions.
     */
    public fun toUpgradeFragment(
      url: String = "https://stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(
        url,
        landingUrl,
        returnUrl,
        webViewMode,
        title, 
        subtitle, 
        args
    )

    public fun toRechargeCard(): NavDirections =
        MainNavigationGraphDirections.toRechargeCard()

    public fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

}
}
