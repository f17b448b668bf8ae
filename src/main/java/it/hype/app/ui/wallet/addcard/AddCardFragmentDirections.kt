/*
 * Builds the navigation actions that leave the add-card screen. One goes to the recharge amount
 * destination and carries a newCard Boolean. The other goes to the help screen with no arguments.
 */
package it.hype.app.ui.wallet.addcard

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import it.hype.app.R

@StabilityInferred(parameters = 0)
class AddCardFragmentDirections private constructor() {
  private data class ToRechargeAmount(
    val newCard: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_rechargeAmount

    /**
     * The Bundle is rebuilt on each read and holds newCard under the key "newCard".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("newCard", this.newCard)
        return result
      }
  }

  companion object {
    fun toRechargeAmount(newCard: Boolean = false): NavDirections = ToRechargeAmount(newCard)

    fun actionAddCardFragmentToHelpAddCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addCardFragment_to_helpAddCardFragment)
  }
}
