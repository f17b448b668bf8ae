/*
 * Exposes the navigation actions available from the detail screen. Each one delegates to the
 * matching action in MainNavigationGraphDirections, so destinations and action ids are defined in
 * one place. The private constructor leaves the companion functions as the only entry point.
 */
package it.hype.app.ui.details

import androidx.navigation.NavDirections

import it.hype.app.MainNavigationGraphDirections
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

public class DetailFragmentDirections private constructor() {
   public companion object {
      public fun backToLogin(): NavDirections {
         return MainNavigationGraphDirections.backToLogin();
      }

      public fun toRechargeCard(): NavDirections {
         return MainNavigationGraphDirections.toRechargeCard();
      }

      /**
       * These defaults are forwarded unchanged. A caller that omits an argument therefore gets
       * these values, not any default the graph-level function may declare. args stays null unless
       * the caller supplies it.
       */
      public fun toUpgradeFragment(
         url: String = "https://www.stg.app.example/auth-inject",
         landingUrl: String = "upgrade-premium",
         returnUrl: String = "https://app.example/signup/thanks",
         webViewMode: WebViewMode = WebViewMode.UPGRADE,
         extra1: String? = "null",
         extra2: String? = "null",
         args: UpgradeAccountExtraArgs? = null
      ): NavDirections {
         return MainNavigationGraphDirections.toUpgradeFragment(
            url, landingUrl, returnUrl, webViewMode, extra1, extra2, args
         );
      }
   }
}
