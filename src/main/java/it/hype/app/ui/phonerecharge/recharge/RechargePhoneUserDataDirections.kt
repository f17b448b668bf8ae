/*
 * Gives a NavDirections with no arguments for the action from the user-data destination to the
 * recharge destination.
 */
package it.hype.app.ui.phonerecharge.recharge

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R

class RechargePhoneUserDataDirections private constructor() {
  companion object {
    fun actionRechargePhoneUserDataToRechargePhone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rechargePhoneUserData_to_rechargePhone)
  }
}
