/*
 * Navigation directions out of the card list. One action goes to the add-card screen with no
 * arguments. The other goes to the recharge screen and carries a newCard boolean in its Bundle,
 * which defaults to false. The private constructor means the companion factories are the only way
 * to get these directions.
 */
package it.hype.app.ui.wallet.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class CardListFragmentDirections private constructor() {
  private data class ToRechargeCard(val newCard: Boolean = false) : NavDirections {
    override val actionId: Int = R.id.to_recharge_card

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("newCard", this.newCard)
        return result
      }
  }

  companion object {
    fun toAddCardFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_addCardFragment)

    fun toRechargeCard(newCard: Boolean = false): NavDirections = ToRechargeCard(newCard)
  }
}
