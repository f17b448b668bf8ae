/*
 * Builds the navigation actions that a loans menu screen can fire, each as a NavDirections object
 * with an action id and its arguments. The global actions pass their parameters straight through
 * to MainNavigationGraphDirections. The three local actions target ids declared for this screen.
 * Only the credit boost action carries an argument; the personal loan and mortgage actions carry
 * none.
 */
package it.hype.app.ui.loan

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R
import it.hype.app.dialogs.upgradeaccount.UpgradeAccountExtraArgs
import it.hype.app.dialogs.upgradeaccount.WebViewMode

@Suppress("unused")
@StabilityInferred(parameters = 0)
class LoansMenuFragmentDirections private constructor() {
  /**
   * Being a data class, two of these with the same actionKey compare equal.
   */
  private data class ActionLoansMenuFragmentToCreditBoostFragment(
    val actionKey: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_loansMenuFragment_to_creditBoostFragment

    /**
     * A new Bundle is built on each read, and the destination receives the value under the key
     * "actionKey".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("actionKey", this.actionKey)
        return result
      }
  }

  companion object {
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun toRechargeCard(): NavDirections = MainNavigationGraphDirections.toRechargeCard()

    fun toUpgradeFragment(
      url: String = "https://www.stg.bank.example/auth-inject",
      landingUrl: String = "upgrade-premium",
      returnUrl: String = "https://bank.example/signup/thanks",
      webViewMode: WebViewMode = WebViewMode.UPGRADE,
      title: String? = "null",
      subtitle: String? = "null",
      args: UpgradeAccountExtraArgs? = null,
    ): NavDirections = MainNavigationGraphDirections.toUpgradeFragment(url, landingUrl, returnUrl,
        webViewMode, title, subtitle, args)

    /**
     * The caller's actionKey ends up in the arguments Bundle that the credit boost destination
     * receives.
     */
    fun actionLoansMenuFragmentToCreditBoostFragment(actionKey: String): NavDirections =
        ActionLoansMenuFragmentToCreditBoostFragment(actionKey)

    /**
     * Both this and the next action hold only an action id, so their destinations get no
     * arguments.
     */
    fun actionLoansMenuFragmentToPersonalLoanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loansMenuFragment_to_personalLoanFragment)

    fun actionLoansMenuFragmentToLoanMutuiFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loansMenuFragment_to_loanMutuiFragment)
  }
}
