/*
 * Builds the navigation directions for moves out of the payment menu. Most of them carry no
 * arguments. The card screen direction stores a refreshCardInfo flag in a Bundle. Because the
 * constructor is private, callers use only the companion factories.
 */
package it.hype.app.mvp.menu.payments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.MainNavigationGraphDirections
import it.hype.app.R

class PaymentMenuFragmentDirections private constructor() {
  companion object {
    /**
     * Delegates to the main graph's global back-to-login action.
     */
    fun backToLogin(): NavDirections = MainNavigationGraphDirections.backToLogin()

    fun actionPaymentMenuFragmentToCardFragment(refreshCardInfo: Boolean = false): NavDirections =
        ActionPaymentMenuFragmentToCardFragment(refreshCardInfo)

    fun actionPaymentMenuFragmentToP2pNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentMenuFragment_to_p2p_navigation)

    fun toBollettini(): NavDirections = ActionOnlyNavDirections(R.id.to_bollettini)

    fun toBonificoNavigation(): NavDirections = ActionOnlyNavDirections(R.id.to_bonifico_navigation)

    private data class ActionPaymentMenuFragmentToCardFragment(
      val refreshCardInfo: Boolean = false
    ) : NavDirections {
      override fun getActionId(): Int = R.id.action_paymentMenuFragment_to_cardFragment

      // Builds a new Bundle on each call, holding refreshCardInfo under the key "refreshCardInfo",
      // which defaults to false.
      override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("refreshCardInfo", this.refreshCardInfo)
        return result
      }
    }
  }
}
