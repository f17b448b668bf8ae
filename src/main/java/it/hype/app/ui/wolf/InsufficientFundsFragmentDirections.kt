/*
 * Exposes the two actions leaving this screen: backToCarte reuses
 * WolfUpsellingNavigationDirections.backToCarte, and toRecharge is an argument-free action to
 * R.id.to_recharge.
 */
package it.hype.app.ui.wolf

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.WolfUpsellingNavigationDirections

public class InsufficientFundsFragmentDirections private constructor() {
  public companion object {
    public fun backToCarte(): NavDirections = WolfUpsellingNavigationDirections.backToCarte()

    public fun toRecharge(): NavDirections = ActionOnlyNavDirections(R.id.to_recharge)
  }
}
